/*
 * Buffers analytics records in a local SQLite database and uploads them in batches. flushRecords
 * queues a worker that reads the qualifying rows and wraps them in a device-info body with the
 * synced time and a row count. It then deletes those rows by ID, gzips and posts the body, and
 * hands a non-success reply to sendBatch for one more attempt; when that attempt fails, the rows
 * are written back through saveRecords. uploadState is a busy flag shared by the calling thread
 * and the worker, and canUpload decides whether a flush may start at all. init must run first so
 * that helper exists; after a successful reply, saveConfig stores the identifiers and ad settings
 * the server returned.
 */
package app.sdk.analytics.core.upload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import app.resources.DeviceInfoProvider;
import app.analytics.events.DeviceInfoJson;
import app.analytics.events.EventTracker;
import app.net.http.ApiClient;
import app.net.http.ExecutorManager;
import app.net.http.NetworkConfig;
import app.session.SessionClock;
import app.ads.core.AdManager;
import app.config.HttpClientManager;
import app.config.HttpResponse;
import app.util.AppConstants;
import app.util.KeyValueStore;
import app.util.LogUtils;
import app.util.NtpClock;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import transport.HttpResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordUploader {
	/**
	   * 静态方法，获得本类实例，实现单例模式
	   */
	public static RecordUploader getInstance() {
		if (instance == null) {
			instance = new RecordUploader();
		}
		return instance;
	}
	/**
	 * Filled in lazily by getInstance on its first call.
	 */
	public static RecordUploader instance; 
	
	/**
	 * Null until init runs; insertRecord and executeWithIds return early on null, and countRecords
	 * falls into its catch and returns -1.
	 */
	public DatabaseHelper helper;
	
	/**
	 * 0=空闲，1=发送中
	 */
	public int uploadState = 0; 
	
	/**
	 * 通过另一通道发送数据，失败时保存记录
	 */
	public void sendBatch(final byte[] postBytes, final JSONArray jsonArray) {
		// Posts the already gzipped body once more through ApiClient with the app key, as the
		// second delivery path after flushRecords' own post.
		try {
        	HttpResult hr = ApiClient.getInstance().postBytes(
        			NetworkConfig.getInstance().getAppKey(), postBytes);
			
			int statusCode = hr.getStatusCode();
            if (statusCode == 200) {
            	uploadState = 0; // 改变上传状态
            	LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 231), StringDecoder2.decode(new byte[] { }, 77));
            } else {
            	LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 179), StringDecoder.decode(new byte[] { }, 58) + statusCode + StringDecoder.decode(new byte[] { }, 179) + hr.getBody());
            	uploadState = 0; // 改变上传状态
            	// flushRecords deleted these rows before sending, so they must be reinserted here
            	// or they are lost.
            	saveRecords(jsonArray);
            }
		} catch (Throwable e) {
			uploadState = 0; // 改变上传状态
			e.printStackTrace();
			LogUtils.debugMessage(StringDecoder.decode(new byte[] { }, 6), StringDecoder2.decode(new byte[] { }, 91) + e);
			// A thrown error is handled like a bad status: the flag is cleared and every record in
			// jsonArray is written back.
			saveRecords(jsonArray);
		}
	}
	
	/**
	 * 以ID列表执行写入语句
	 */
	public void executeWithIds(String ids) {
		// ids is the joined ID list built in flushRecords; it is spliced into the statement text
		// rather than bound as an argument.
		if (helper == null) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 35), StringDecoder.decode(new byte[] { }, 74));
			return;
		}
		
		// Errors are logged and swallowed, so a failed statement leaves the rows where they are
		// and the next flush reads them again.
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
	        db.execSQL(StringDecoder.decode(new byte[] { }, 38) + ids + StringDecoder.decode(new byte[] { }, 201));
	        LogUtils.debugMessage(StringDecoder.decode(new byte[] { }, 14), StringDecoder2.decode(new byte[] { }, 198) + ids + StringDecoder.decode(new byte[] { }, 181));
		} catch (Throwable e) {
			e.printStackTrace();
			LogUtils.d(StringDecoder2.decode(new byte[] { }, 181), e.getMessage());
		}
	}
	
	/**
	 * 插入一条数据
	 */
	public void insertRecord(String id, String json) {
		LogUtils.debug(StringDecoder2.decode(new byte[] { }, 49), StringDecoder2.decode(new byte[] { }, 8) + id);
		
		if (helper == null) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 48), StringDecoder2.decode(new byte[] { }, 65));
			return;
		}
		
		// id and json are bound as the statement's two arguments; a failure is only logged, so
		// callers such as saveRecords cannot tell a row was dropped.
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL(StringDecoder.decode(new byte[] { }, 171), new String[] { id, json });
		} catch (Throwable e) {
			e.printStackTrace();
			LogUtils.d(StringDecoder.decode(new byte[] { }, 88), e.getMessage());
		}
	}
	
	/**
	 * synchronized plus uploadState keeps a second flush from starting while a worker is still
	 * running; the worker's exit paths below set the flag back to 0.
	 */
	public synchronized void flushRecords() {
		if (canUpload()) {
			return;
		}
		// Set before queueing, so a call that arrives before the worker starts is already refused
		// by canUpload.
		uploadState = 1; // 改变上传状态
		// 执行任务
		ExecutorManager.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
            	StringBuffer ids = new StringBuffer();
        		
        		// 查询满足条件的数据总数
        		Cursor c = helper.getWritableDatabase().rawQuery(
        				StringDecoder2.decode(new byte[] { }, 225) + NetworkConfig.getInstance().getUploadInterval(), null);
        		// The row count both ends an empty run early and is sent in the body as a field.
        		int count = c.getCount();
        		if (count == 0) {
        			uploadState = 0; // 改变上传状态
        			c.close();
        			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 98), StringDecoder2.decode(new byte[] { }, 112));
        			return;
        		}
        		
        		JSONArray deletedRows = null; // 已从库中删除、尚未送达的记录
        		// deletedRows stays null until the rows are actually deleted, so the catch below
        		// writes back only rows that were removed from the table.
        		try {
        			JSONObject bodyJson = DeviceInfoJson.getInstance().toJsonObject();
        			
        			bodyJson.put(StringDecoder.decode(new byte[] { }, 138), DeviceInfoProvider.getConfig().getAppId());
        			bodyJson.put(StringDecoder2.decode(new byte[] { }, 63), DeviceInfoProvider.getConfig().getDeviceId());
        			// 同步后的时间
        			bodyJson.put(StringDecoder2.decode(new byte[] { }, 134), NtpClock.getInstance().now().getTime());
        			bodyJson.put(StringDecoder.decode(new byte[] { }, 116), count);
        			
        			// Appends to the array already inside the device-info JSON; if that key is
        			// missing, getJSONArray throws and the catch resets the flag without deleting
        			// anything.
        			JSONArray jsonArray = bodyJson.getJSONArray(StringDecoder.decode(new byte[] { }, 87));

        			while (c.moveToNext()) {
        				int id = c.getInt(c.getColumnIndex(StringDecoder2.decode(new byte[] { }, 153)));
        				String json = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[] { }, 135)));
        				
        				JSONObject itemJson = parseRecord(json);
        				jsonArray.put(itemJson);
        				
        				// 记录ID
    					ids.append(id + StringDecoder.decode(new byte[] { }, 253));
        			}
        			c.close();
        			
        			if (ids.length() > 0) {
        				// Drops the one trailing separator character, turning 3x7x into 3x7; this
        				// relies on the separator being a single character.
        				ids.deleteCharAt(ids.length() - 1);
        			}
        			
        			// Rows are deleted before the post, so any failure from here on has to write
        			// them back through deletedRows or sendBatch.
        			executeWithIds(ids.toString());
        			deletedRows = jsonArray;
        			
        			// 最终需要上传的文本
        			String info = bodyJson.toString();
	    			LogUtils.debugMessage(StringDecoder.decode(new byte[] { }, 33), StringDecoder.decode(new byte[] { }, 132) + info);
	    			
        			// 压缩数据
	    			byte[] postBytes = NetworkConfig.getInstance().gzip(info);
	    			// 发送到服务器
	    			String postUrl = NetworkConfig.getInstance().getServerUrl();
	    			HttpResponse res = HttpClientManager.getInstance().postBytes(postUrl, postBytes);

					String result = res.getContentType();
					LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 231), StringDecoder2.decode(new byte[] { }, 166) + postUrl + StringDecoder.decode(new byte[] { }, 8) + result);
					
					// The reply's HTTP status is compared as text, so it is turned into a String
					// by concatenation with an empty string.
					if (StringDecoder2.decode(new byte[] { }, 197).equals("" + res.getStatusCode())) {
						JSONObject resultJson = new JSONObject(result);
						// Success also needs the status field inside the JSON body to be 200; any
						// other value goes to sendBatch.
						int status = resultJson.optInt(StringDecoder2.decode(new byte[] { }, 189));
						String message = resultJson.optString(StringDecoder.decode(new byte[] { }, 217));
						if (status == 200) {
							// Cleared before saveConfig so that, if saveConfig throws, the catch
							// does not write back rows the server already accepted.
							deletedRows = null; // 已送达
							saveConfig(resultJson);
							
							uploadState = 0; // 改变上传状态
							
							LogUtils.debug(StringDecoder2.decode(new byte[] { }, 121), StringDecoder.decode(new byte[] { }, 192) + status + StringDecoder2.decode(new byte[] { }, 70) + message);
						} else {
							// 再次发送
		        			sendBatch(postBytes, jsonArray);
						}
					} else {
						// 再次发送
	        			sendBatch(postBytes, jsonArray);
					}
        		} catch (Throwable e) {
        			e.printStackTrace();
        			uploadState = 0; // 改变上传状态
        			
        			if (c != null) {
        				c.close();
        			}
        			// Rows are written back only when they were deleted; an error before the
        			// delete leaves them in the table.
        			if (deletedRows != null) {
        				saveRecords(deletedRows); // 上传出错，重新保存已删除的记录
        			}
        			LogUtils.d(StringDecoder2.decode(new byte[] { }, 107), StringDecoder2.decode(new byte[] { }, 131) + e);
        		}
            }
        });
	}
	
	/**
	 * Reads the helper of the given instance; it is null until init has run on that instance.
	 */
	public static DatabaseHelper getHelper(RecordUploader instance) {
		return instance.helper;
	}
	
	/**
	 * 换算时间，并移除部分字段
	 */
	public JSONObject parseRecord(String json) {
		// obj is assigned only after parsing succeeds, so malformed json yields null; if a later
		// step throws, the partly edited object is returned.
		JSONObject obj = null;
		try {
			obj = new JSONObject(json);
			// 换算时间
			if (obj.optInt(StringDecoder2.decode(new byte[] { }, 158)) == 0) {
				long timestamp = obj.optLong(StringDecoder2.decode(new byte[] { }, 221));
				long currentTimestamp = SystemClock.elapsedRealtime();
				// The stored value is an uptime reading; for a stored 480,000 against a current
				// uptime of 500,000 and an NTP now of 10,000,000, the new time is 10,000,000 −
				// 20,000 = 9,980,000.
				if (timestamp > 0 && timestamp < (currentTimestamp)) {
					long actualTime = NtpClock.getInstance().now().getTime() - (currentTimestamp - timestamp);
					obj.put(StringDecoder.decode(new byte[] { }, 29), actualTime);
				}
			}
			
			// 移除字段
			obj.remove(StringDecoder2.decode(new byte[] { }, 226));
			obj.remove(StringDecoder2.decode(new byte[] { }, 90));
		} catch (Throwable e) {
			e.printStackTrace();
			LogUtils.d(StringDecoder.decode(new byte[] { }, 76), StringDecoder.decode(new byte[] { }, 132) + e);
		}
		return obj;
	}
	
	/**
	 * 统计数据条数
	 */
	public synchronized int countRecords() {
		// Returns -1 on any failure, including a null helper or an empty cursor, where getInt
		// throws.
		int count = 0;
		Cursor c = null;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			c = db.rawQuery(StringDecoder.decode(new byte[] { }, 158), null);
			c.moveToFirst();
			count = c.getInt(0);
		} catch (Throwable e) {
			LogUtils.d(StringDecoder2.decode(new byte[] { }, 210), StringDecoder2.decode(new byte[] { }, 187) + e.getMessage());
			count = -1;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return count;
	}
	
	public void saveRecords(JSONArray jsonArray) {
		LogUtils.debugMessage(StringDecoder.decode(new byte[] { }, 70), StringDecoder2.decode(new byte[] { }, 137));
		
		try {
			// Stops at the first element that is not an object; the elements before it stay
			// inserted.
			for (int i = 0, l = jsonArray.length(); i < l; i++) {
				JSONObject row = jsonArray.getJSONObject(i);
				// Every record is written back with the same fixed id argument, not its old row
				// ID.
				insertRecord(StringDecoder2.decode(new byte[] { }, 6), row.toString());
    	    }
		} catch (Throwable e) {
			e.printStackTrace();
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 171), StringDecoder2.decode(new byte[] { }, 59) + e);
		}
	}
	
	/**
	 * Returns true when this round must be skipped; the checks run in order: busy, no network,
	 * clock not synced, device info not ready, no helper.
	 */
	public boolean canUpload() {
		// 上传中
		if (uploadState == 1) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 6), StringDecoder.decode(new byte[] { }, 18));
			return true;
		}
		
		// 网络不可用
		if (!NetworkConfig.getInstance().isNetworkAvailable(EventTracker.getInstance().context)) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 155), StringDecoder2.decode(new byte[] { }, 124));
			return true;
		}
		
		// 时间同步失败，重新同步
		if (!NtpClock.getInstance().synced) {
			// Starts a sync and skips this round; a later flush goes ahead once synced is true.
			NtpClock.getInstance().sync();
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 202), StringDecoder.decode(new byte[] { }, 0));
			return true;
		}
		
		// 先看一下设备信息是否生成成功
		long timestamp = System.currentTimeMillis();
		long startTime = SessionClock.getInstance().startTime;
		// With no session start recorded, a missing device or app ID always blocks the upload.
		if (startTime == 0 && (TextUtils.isEmpty(DeviceInfoProvider.getConfig().getDeviceId()) || TextUtils.isEmpty(DeviceInfoProvider.getConfig().getAppId()))) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 89), StringDecoder.decode(new byte[] { }, 68) + startTime + StringDecoder.decode(new byte[] { }, 92));
			return true;
		}
		// Within 60,000 ms of startTime, missing IDs still block; for a start of 1,000,000 and a
		// now of 1,050,000 the gap is 50,000, so the round is skipped, but after 60 seconds the
		// upload goes ahead even with empty IDs.
		if (timestamp - startTime <= 60 * 1000 && (TextUtils.isEmpty(DeviceInfoProvider.getConfig().getDeviceId()) || TextUtils.isEmpty(DeviceInfoProvider.getConfig().getAppId()))) {
			LogUtils.debugMessage(StringDecoder.decode(new byte[] { }, 206), StringDecoder.decode(new byte[] { }, 8));
			return true;
		}
		
		// Checked here because the worker in flushRecords uses helper without checking it.
		if (helper == null) {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[] { }, 109), StringDecoder.decode(new byte[] { }, 143));
			return true;
		}
		
		return false;
	}
	
	/**
	 * 保存数据
	 */
	public void saveConfig(JSONObject resultJson) {
		LogUtils.debug(StringDecoder2.decode(new byte[] { }, 91), StringDecoder.decode(new byte[] { }, 165));
		
		// 保存用户标识
		String userIdKey = AppConstants.userIdKey;
		String userId = KeyValueStore.getString(userIdKey, "");
		// Each identifier is written only when the store has none yet, so the first value the
		// server returns is kept.
		if (TextUtils.isEmpty(userId)) {
			String userIdTemp = resultJson.optString(StringDecoder2.decode(new byte[] { }, 68));
			if (!TextUtils.isEmpty(userIdTemp)) {
				KeyValueStore.putString(userIdKey, userIdTemp);
				LogUtils.debug(StringDecoder2.decode(new byte[] { }, 235), StringDecoder.decode(new byte[] { }, 204) + userIdTemp);
			}
		}
		// 保存设备标识
		String deviceIdKey = AppConstants.deviceIdKey;
		String deviceId = KeyValueStore.getString(deviceIdKey, "");
		if (TextUtils.isEmpty(deviceId)) {
			String deviceIdTemp = resultJson.optString(StringDecoder2.decode(new byte[] { }, 188));
			if (!TextUtils.isEmpty(deviceIdTemp)) {
				KeyValueStore.putString(deviceIdKey, deviceIdTemp);
				LogUtils.debug(StringDecoder.decode(new byte[] { }, 170), StringDecoder2.decode(new byte[] { }, 183) + deviceIdTemp);
			}
		}
		// 保存会话标识
		String sessionKey = AppConstants.sessionIdKey;
		String sessionId = KeyValueStore.getString(sessionKey, "");
		if (TextUtils.isEmpty(sessionId)) {
			String sessionIdTemp = resultJson.optString(StringDecoder2.decode(new byte[] { }, 20));
			if (!TextUtils.isEmpty(sessionIdTemp)) {
				KeyValueStore.putString(sessionKey, sessionIdTemp);
				LogUtils.debug(StringDecoder2.decode(new byte[] { }, 159), StringDecoder.decode(new byte[] { }, 120) + sessionIdTemp);
			}
		}
		
		// 保存广告配置
		if (!NetworkConfig.getInstance().isSwitchOn()) {
			String appKey = resultJson.optString(StringDecoder2.decode(new byte[] { }, 104));
			String data = resultJson.optString(StringDecoder.decode(new byte[] { }, 8));
			
			if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(data)) {
				AdManager.getInstance().storeConfig(appKey, data, 0);
				
				// Both flags are set together with storeConfig, so they only ever change when an
				// ad config has just been stored.
				KeyValueStore.putBoolean(StringDecoder.decode(new byte[] { }, 217), true);
				KeyValueStore.putInt(StringDecoder2.decode(new byte[] { }, 129), 1);
				
				LogUtils.debug(StringDecoder2.decode(new byte[] { }, 219), StringDecoder2.decode(new byte[] { }, 73) + data + StringDecoder.decode(new byte[] { }, 141) + appKey);
			}
		}
	}

	public void init(Context context) {
		// Calling init again is harmless, since the existing helper is kept; the database is
		// opened at version 1.
		if (helper == null) {
			helper = new DatabaseHelper(context, StringDecoder2.decode(new byte[] { }, 43), null, 1);
		}
	}
}
