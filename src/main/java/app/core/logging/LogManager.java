/*
 * Keeps one lazily created LogManager that passes every log call to an optional extra printer and
 * to a DefaultLogger. The printer gets each message whole, while the logger gets long messages in
 * pieces of at most 4000 bytes, each ended on a whole character.
 */
package app.core.logging;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {

  public DefaultLogger logger;
  public LogPrinter printer;

  public LogManager() {
    logger = new DefaultLogger();
  }

  public volatile static LogManager instance;

  public static ReentrantLock lock = new ReentrantLock();

  public static LogManager getInstance() {
    // Double-checked locking: the volatile field lets callers skip the lock once the instance
    // exists.
    if (instance == null) {
      lock.lock();
      if (instance == null) {
        instance = new LogManager();
      }
      lock.unlock();
    }
    return instance;
  }

  public void setEnabled(boolean enabled) {
    if (logger != null) {
      logger.setEnabled(enabled);
    }
  }

  // Decodes the first i bytes and drops the last character, which may be cut in the middle.
  public String decodeBytes(byte[] data, int i) {
    if (data == null || i < 1) {
      return null;
    }
    if (i >= data.length) {
      return new String(data);
    } else {
      String temp = new String(Arrays.copyOf(data, i));
      return temp.substring(0, temp.length() - 1);
    }
  }

  public void setPrinter(LogPrinter printer) {
    this.printer = printer;
  }

  public void log(int priority, String tag, String msg, Throwable tr) {
    if (printer != null) {
      printer.println(priority, tag, msg, tr);
    }
    if (logger != null) {
      msg = String.valueOf(msg); // an exception's message may be null
      byte[] data = msg.getBytes();
      int i = 4000;
      int l = data.length;
      String temp;
      // Long messages are printed in chunks of at most 4000 bytes.
      if (msg.length() >= 1000 && i < l) {
        while (i < data.length) {
          temp = decodeBytes(data, i);
          logger.println(priority, tag, temp, tr);
          // The bytes removed are those of the printed piece encoded again, so the next piece
          // starts right after it.
          data = Arrays.copyOfRange(data, temp.getBytes().length, data.length);
        }
        logger.println(priority, tag, new String(data), tr);
      } else {
        logger.println(priority, tag, msg, tr);
      }
    }
  }
}
