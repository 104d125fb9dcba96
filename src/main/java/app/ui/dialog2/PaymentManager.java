package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.PlatformUtils;
import com.ads.base.BaseAdLoader;
import com.qq.e.base.IInApp;
import com.wsx.pif.ModuleBase;
import com.evtelin.EventTracker;

import app.util.KeyValueStore;
import app.util.MainThreadRunner;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.util.AppUtils;
import app.core.di.ComponentRegistry;
import app.core.ui.DensityUtil;
import app.core.base.SingletonBase;
import app.executor.ExecutorManager;
import app.ads.core.AdManager;
import app.remote.config.RemoteConfig;
import app.resources.ids4.ResIdHolderB;
import app.resources.ids4.ResIdHolderC;
import app.request.model.RequestConfig;
import app.request.model.ClientConfig;
import app.request.callback.RequestHandler;
import analytics.core.PluginManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PaymentManager extends SingletonBase implements RequestHandler {
   public static final List<String> applicationClassNames = new ArrayList<>();
   public static final List<String> pluginClassNames = new ArrayList<>();
   public int savedPayType;
   public final HashMap<String, Integer> itemCounts = new HashMap<>();
   public int defaultPayType = 0;
   public int marketType = 0;
   public final List<BaseAdLoader> plugins = new ArrayList<>();
   public final List<ModuleBase> applicationHandlers = new ArrayList<>();
   public final List<AppSettings> pendingOrders = new ArrayList<>();
   public Runnable exitRunnable = null;
   public Runnable openExitGameCallback = null;
   public Runnable moreGameCallback = null;
   public Runnable certificationCallback = null;
   public Runnable initCallback = null;
   public Runnable closeCallback = null;
   public Runnable vivoPrivilegeCallback = null;
   public Runnable privilegeCallback = null;
   public PaymentManager.ResultListener resultListener = null;
   public String appId = "";
   public int payType = 0;
   public int currentChannel = -1;
   public String lastUrl = "";
   public boolean initialized = false;
   public boolean configLoaded = false;
   public boolean pluginsLoaded = false;
   public PaymentManager.PayListener payListener = null;
   public PaymentManager.OrderListener orderListener = null;
   public int loginState = 0;
   public String orderLogKey = StringDecoder2.decode(new byte[0], 41);
   public PaymentManager.OrderCallback orderCallback = new PaymentManager.OrderCallback() {
      public void onOrderCompleted(final AppSettings order) {
         BaseAdLoader loader = PaymentManager.this.findPlugin(13);
         if (loader != null && loader.isClosed()) {
            LogUtils.debug(StringDecoder.decode(new byte[0], 179), StringDecoder.decode(new byte[0], 209));
            loader.showAd(AdManager.getInstance().getCurrentActivity(), order);
         }

      }
   };
   public QuotaLimiter sdkHelper = new QuotaLimiter();
   public PaymentManager.CertificationListener certificationListener = null;
   public ProgressDialog progressDialog = null;

   public static PaymentManager getManager() {
      return (PaymentManager)SingletonBase.getInstance(PaymentManager.class);
   }

   public void setOrderCallback(PaymentManager.OrderCallback callback) {
      this.orderCallback = callback;
   }

   public int getSavedPayType() {
      if (this.savedPayType == 0) {
         this.savedPayType = KeyValueStore.getInt(StringDecoder.decode(new byte[0], 22), 0);
      }

      return this.savedPayType;
   }

   // Collects plugin class names and item counts from the bundled XML files.
   public final void loadAssetConfig(Context context) {
      applicationClassNames.clear();
      pluginClassNames.clear();
      this.itemCounts.clear();

      try {
         String configDir = RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[0], 227));
         String[] fileNames = context.getAssets().list(configDir);
         if (fileNames != null && fileNames.length > 0) {
            for (String fileName : fileNames) {
               if (fileName.endsWith(StringDecoder.decode(new byte[0], 170))) {
                  Element root;
                  try (InputStream stream = context.getAssets().open(configDir + StringDecoder.decode(new byte[0], 251) + fileName)) {
                     root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
                  }
                  if (root != null) {
                     Element element = (Element)root.getElementsByTagName(StringDecoder.decode(new byte[0], 160)).item(0);
                     if (element != null && !pluginClassNames.contains(element.getTextContent())) {
                        pluginClassNames.add(element.getTextContent());
                     }

                     element = (Element)root.getElementsByTagName(StringDecoder.decode(new byte[0], 172)).item(0);
                     if (element != null && !applicationClassNames.contains(element.getTextContent())) {
                        applicationClassNames.add(element.getTextContent());
                     }

                     element = (Element)root.getElementsByTagName(StringDecoder2.decode(new byte[0], 142)).item(0);
                     String key = element != null ? element.getTextContent() : "";
                     element = (Element)root.getElementsByTagName(StringDecoder2.decode(new byte[0], 157)).item(0);
                     int count = element == null || element.getTextContent() == null || element.getTextContent().length() <= 0 ? 1 : Integer.parseInt(element.getTextContent());
                     if (key.length() > 0) {
                        this.itemCounts.put(key, count);
                     }
                  }
               }
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      } catch (ParserConfigurationException e) {
         e.printStackTrace();
      } catch (SAXException e) {
         e.printStackTrace();
      }

   }

   public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onActivityResult(activity, requestCode, resultCode, data);
         }
      }

   }

   public void activityOnCreate(Activity activity) {
      if (this.initialized && activity.getIntent() != null && activity instanceof IInApp) {
         this.activityOnNewIntent(activity.getIntent());
      }

      this.init(activity);
   }

   public void activityOnDestroy(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onStart(activity);
         }
      }

   }

   public void activityOnNewIntent(Intent intent) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.handleIntent(intent);
         }
      }

   }

   public void activityOnPause(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onPause(activity);
         }
      }

      SyncManager.getInstance().noop();
   }

   public void activityOnResume(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onStop(activity);
         }
      }

      SyncManager.getInstance().sync();
   }

   public void activityOnStart(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onSaveState(activity);
         }
      }

   }

   public void applicationAttachBaseContext(Application application, Context context) {
      this.loadConfig(application);
      this.loadApplicationHandlers();
      Iterator iterator = this.applicationHandlers.iterator();

      while(iterator.hasNext()) {
         ModuleBase handler = (ModuleBase)iterator.next();
         handler.init(application, context);
      }

   }

   public void applicationOnCreate(Application application) {
      Iterator iterator = this.applicationHandlers.iterator();

      while(iterator.hasNext()) {
         ModuleBase handler = (ModuleBase)iterator.next();
         handler.preload(application);
      }

   }

   public Application getApplication() {
      return AdManager.getInstance().getApplication();
   }

   public int getDefaultPayType() {
      if (this.payType == 0 && this.currentChannel > 0) {
         this.setPayType(this.resolvePayType(this.currentChannel));
      }

      return this.getMarketType() != 0 && this.payType < 10 ? this.getMarketType() : this.payType;
   }

   public ConfigParser getFeeInfo(int adType) {
      BaseAdLoader loader = this.findPlugin(adType);
      return loader != null && loader.getAdType() == adType ? loader.getAdSdk() : null;
   }

   public int getMarketType() {
      return this.marketType;
   }

   public void processOrder(final AppSettings order) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            int amount = order.getAmount();
            final int pluginId = order.getPluginId();
            PaymentManager.this.persistPayType(pluginId);
            String message = StringDecoder.decode(new byte[0], 184) + PaymentManager.this.sdkHelper + StringDecoder.decode(new byte[0], 210) + amount;
            LogUtils.d(StringDecoder2.decode(new byte[0], 115), message);
            if (PaymentManager.this.sdkHelper == null || !PaymentManager.this.sdkHelper.tryConsume(amount)) {
               if (amount > 0) {
                  BaseAdLoader loader = PaymentManager.this.findPlugin(pluginId);
                  if (loader == null || loader.getAdType() == 0) {
                     order.setPayMode(1);
                     order.setDescription(StringDecoder.decode(new byte[0], 243));
                     PaymentManager.this.handleOrderResult(order);
                     return;
                  }

                  order.setAdLoader(loader);
                  if (!loader.isClosed()) {
                     loader.checkAvailable(AdManager.getInstance().getBestContext());
                     order.setPayMode(1);
                     order.setDescription(StringDecoder2.decode(new byte[0], 162));
                     PaymentManager.this.handleOrderResult(order);
                     return;
                  }

                  loader.showAd(AdManager.getInstance().getCurrentActivity(), order);
               } else {
                  order.setPayMode(1);
                  order.setDescription(StringDecoder.decode(new byte[0], 108));
                  PaymentManager.this.handleOrderResult(order);
               }
            } else {
               order.setPayMode(1);
               order.setDescription(StringDecoder2.decode(new byte[0], 15));
               PaymentManager.this.handleOrderResult(order);
            }

         }
      });
   }

   // Maps a channel selection to a pay type that has an available plugin, or 0.
   public int resolvePayType(int channel) {
      if (channel != 0 && 1 != channel) {
         if (2 == channel) {
            return this.hasChannel(1) ? 1 : 0;
         } else if (3 == channel) {
            return this.hasChannel(3) ? 3 : 0;
         } else if (4 == channel) {
            return this.hasChannel(5) ? 5 : 0;
         } else if (5 == channel) {
            return this.hasChannel(6) ? 6 : 0;
         } else if (6 == channel) {
            return this.hasChannel(7) ? 7 : 0;
         } else if (8 == channel) {
            return this.hasChannel(2) ? 2 : 0;
         } else if (10 == channel) {
            return !this.hasChannel(10) ? 0 : 10;
         } else if (11 == channel) {
            return this.hasChannel(11) ? 11 : 0;
         } else if (12 == channel) {
            return this.hasChannel(this.marketType) ? this.marketType : this.getValidDefaultPayType();
         } else if (13 == channel) {
            return this.hasChannel(13) ? 13 : this.getValidDefaultPayType();
         } else {
            return 14 == channel ? 10 : 0;
         }
      } else {
         return this.getValidDefaultPayType();
      }
   }

   public final int getValidDefaultPayType() {
      int type = this.defaultPayType;
      return this.hasChannel(type) ? type : 0;
   }

   public boolean hasExitRunnable() {
      return this.exitRunnable != null;
   }

   public void setCloseCallback(Runnable callback) {
      this.closeCallback = callback;
   }

   public void activityOnStop(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onFinish(activity);
         }
      }

   }

   public int getItemCount(String key) {
      return this.itemCounts != null && this.itemCounts.size() > 0 && this.itemCounts.get(key) != null ? this.itemCounts.get(key) : 0;
   }

   public void handleOrderResult(final AppSettings order) {
      LogUtils.debugMessage(StringDecoder.decode(new byte[0], 45), StringDecoder.decode(new byte[0], 196));
      this.reportOrder(order);
      if (order.getResultCode() == 1) {
         MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
               if (PaymentManager.this.payListener != null) {
                  PaymentManager.this.payListener.onPayOrder(order);
               }

               if (PaymentManager.this.isLoggedIn() && order.getSubType() != 0 && order.getOrderState() == 1) {
                  PaymentManager.this.orderCallback.onOrderCompleted(order);
               }

            }
         });
      } else if (order.getResultCode() == 2) {
         MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
               if (PaymentManager.this.payListener != null) {
                  PaymentManager.this.payListener.onPayOrder(order);
               }

            }
         });
      }

      QuotaLimiter limiter = this.sdkHelper;
      if (limiter != null) {
         limiter.recordEvent(order);
      }

   }

   public void handle(RequestConfig config, ClientConfig payload) {
      this.processPayRequest(config, payload);
   }

   public void processPayRequest(RequestConfig config, ClientConfig payload) {
      if (config != null && payload != null) {
         if (SyncManager.getInstance().prefsContains(StringDecoder2.decode(new byte[0], 4), payload.getUrl())) {
            SyncManager.getInstance().removeFromPrefs(StringDecoder.decode(new byte[0], 71), payload.getUrl());
         } else {
            if (config.isEnabled()) {
               AppSettings order = new AppSettings();
               String amountText = payload.getValue();
               String subTypeText = payload.getPath();
               String orderTypeText = payload.getType();
               order.setUrl(payload.getUrl());
               int value;
               if (TextUtils.isEmpty(amountText)) {
                  value = 0;
               } else {
                  value = Integer.valueOf(amountText);
               }

               order.setAmount(value);
               if (TextUtils.isEmpty(subTypeText)) {
                  value = 0;
               } else {
                  value = Integer.valueOf(subTypeText);
               }

               order.setSubType(value);
               order.setContent(payload.getContent());
               int orderType;
               if (TextUtils.isEmpty(orderTypeText)) {
                  orderType = -1;
               } else {
                  orderType = Integer.valueOf(orderTypeText);
               }

               order.setOrderType(orderType);
               order.setDescription(StringDecoder2.decode(new byte[0], 103));
               order.setPayMode(0);
               getManager().submitOrder(order);
               LogUtils.debug(this.orderLogKey, StringDecoder2.decode(new byte[0], 12));
            }

         }
      }
   }

   public void setPayType(int type) {
      this.payType = type;
   }

   public void setExitRunnable(Runnable runnable) {
      this.exitRunnable = runnable;
   }

   public boolean hasChannel(int adType) {
      Iterator iterator = this.plugins.iterator();

      BaseAdLoader loader;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         loader = (BaseAdLoader)iterator.next();
      } while(loader.getAdType() != adType);

      return this.activatePlugin(loader);
   }

   public String getAppId() {
      return this.appId;
   }

   public void downloadFile(String directory, String fileUrl) {
      try {
         System.currentTimeMillis();
         URL url = new URL(fileUrl);
         URLConnection connection = url.openConnection();
         connection.connect();
         connection.setConnectTimeout(15000);
         String fileName = fileUrl.substring(fileUrl.lastIndexOf(StringDecoder.decode(new byte[0], 99)) + 1);
         String headerValue = connection.getHeaderField(StringDecoder.decode(new byte[0], 54));
         if (headerValue != null) {
            Matcher matcher = Pattern.compile(StringDecoder2.decode(new byte[0], 170)).matcher(headerValue);
            if (matcher.find()) {
               fileName = matcher.group(1);
            }
         }

         InputStream input = connection.getInputStream();
         if (connection.getContentLength() <= 0 && input == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[0], 3));
         }

         File dir = new File(directory);
         if (!dir.exists()) {
            dir.mkdirs();
         }

         File target = new File(directory + StringDecoder2.decode(new byte[0], 15) + fileName);
         if (!isInsideDirectory(dir, target)) {
            input.close();
            return;
         }

         try (input; FileOutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];

            while(true) {
               int read = input.read(buffer);
               if (read == -1) {
                  return;
               }

               output.write(buffer, 0, read);
            }
         }
      } catch (Exception e) {
      }

   }

   private static boolean isInsideDirectory(File dir, File file) throws IOException {
      String base = dir.getCanonicalPath();
      String path = file.getCanonicalPath();
      return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
   }

   public void notifyPluginSuccess(final BaseAdLoader loader) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.resultListener != null) {
               PaymentManager.this.resultListener.onSuccess("" + loader.getAdType());
            }

         }
      });
   }

   public void runInitCallback() {
      if (this.initCallback != null) {
         this.initCallback.run();
      }

   }

   public void setInitCallback(Runnable callback) {
      this.initCallback = callback;
   }

   public void reportOrder(AppSettings order) {
      String message = StringDecoder.decode(new byte[0], 182) + order.getSubType();
      LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 195), message);
      if (order.getSubType() == 0) {
         try {
            PluginManager.getInstance().pay((float)order.getAmount() / 100.0F, order.getOrderId(), 1, (float)order.getAmount() / 100.0F, order.getPluginId());
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   public Context getAppContext() {
      return AdManager.getInstance().getBestContext();
   }

   public void dispatchPayParams(String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, int arg7, int arg8, String arg9) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onAdEvent(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
         }
      }

   }

   public void setCertificationCallback(Runnable callback) {
      this.certificationCallback = callback;
   }

   public boolean isLoggedIn() {
      return this.loginState > 0;
   }

   public void notifyPluginFailure(final BaseAdLoader loader) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.resultListener != null) {
               PaymentManager.this.resultListener.onFailure("" + loader.getAdType());
            }

         }
      });
   }

   public void persistPayType(int type) {
      int stored = KeyValueStore.getInt(StringDecoder2.decode(new byte[0], 214), 0);
      if (stored == 0 || stored != type) {
         KeyValueStore.putInt(StringDecoder.decode(new byte[0], 241), type);
      }

      this.savedPayType = type;
   }

   public void notifyCertificationResult(final boolean result) {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.certificationListener != null) {
               PaymentManager.this.certificationListener.onResult(result);
            }

         }
      });
   }

   public void setOrderListener(PaymentManager.OrderListener listener) {
      this.orderListener = listener;
      if (this.pendingOrders != null && this.pendingOrders.size() > 0) {
         Iterator iterator = this.pendingOrders.iterator();

         while(iterator.hasNext()) {
            AppSettings order = (AppSettings)iterator.next();
            this.orderListener.onOrder(order);
         }

         this.pendingOrders.clear();
      }

   }

   // Reads the market type and default pay type from the bundled config file.
   public void loadConfig(Context context) {
      synchronized(this) {
         if (!this.configLoaded) {
            this.configLoaded = true;
            this.loadAssetConfig(context);

            try {
               InputStream stream = context.getAssets().open(StringDecoder.decode(new byte[0], 184));
               Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
               if (root != null) {
                  Element marketElement = (Element)root.getElementsByTagName(StringDecoder2.decode(new byte[0], 229)).item(0);
                  if (marketElement != null) {
                     this.marketType = this.getItemCount(marketElement.getTextContent());
                  }

                  Element section = (Element)root.getElementsByTagName(StringDecoder2.decode(new byte[0], 231)).item(0);
                  String attribute;
                  if (section != null) {
                     Element item = (Element)section.getElementsByTagName(StringDecoder2.decode(new byte[0], 157)).item(0);
                     if (item == null) {
                        return;
                     }

                     attribute = item.getAttribute(StringDecoder.decode(new byte[0], 222));
                  } else {
                     Element group = (Element)root.getElementsByTagName(StringDecoder2.decode(new byte[0], 207)).item(0);
                     if (group == null) {
                        return;
                     }

                     Element item = (Element)group.getElementsByTagName(StringDecoder.decode(new byte[0], 85)).item(0);
                     if (item == null) {
                        return;
                     }

                     attribute = item.getAttribute(StringDecoder.decode(new byte[0], 30));
                  }

                  this.defaultPayType = this.getItemCount(attribute);
               }
            } catch (Exception e) {
            }
         }
      }
   }

   public void dismissProgress() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.progressDialog != null) {
               PaymentManager.this.progressDialog.dismiss();
            }

            PaymentManager.this.progressDialog = null;
         }
      });
   }

   public final boolean containsPayChannel(List<BaseAdLoader> loaders) {
      if (loaders != null && loaders.size() != 0) {
         for(int index = 0; index < loaders.size(); ++index) {
            int adType = loaders.get(index).getAdType();
            if (adType == 104 || adType == 106 || adType == 107 || adType == 113) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public void submitOrder(final AppSettings order) {
      LogUtils.debugMessage(StringDecoder.decode(new byte[0], 54), StringDecoder.decode(new byte[0], 85));
      HandlerUtils.postDelayed2(new Runnable() {
         public void run() {
            PaymentManager.this.reportOrder(order);
         }
      }, 4000L);
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.orderListener != null) {
               PaymentManager.this.orderListener.onOrder(order);
            } else {
               PaymentManager.this.pendingOrders.add(order);
            }

            EventTracker.trackOrder(AppSettings.serialize(order));
         }
      });
   }

   public int getSdkState() {
      return this.sdkHelper.getDayTotal();
   }

   public final boolean activatePlugin(BaseAdLoader loader) {
      if (loader.isClosed()) {
         if (loader.isExpired()) {
            EventTracker.trackChannel(loader.getAdType(), loader.getAdUnitId());
         } else {
            EventTracker.trackChannel(loader.getAdType(), "");
         }

         return true;
      } else {
         Iterator iterator = this.applicationHandlers.iterator();

         ModuleBase handler;
         while(iterator.hasNext()) {
            handler = (ModuleBase)iterator.next();
            if (handler.isInitialized()) {
               iterator.remove();
            } else if (handler.getVersion() == loader.getAdType()) {
               return false;
            }
         }

         return loader.checkAvailable(AdManager.getInstance().getBestContext());
      }
   }

   public void setPrivilegeCallback(Runnable callback) {
      this.privilegeCallback = callback;
   }

   public int getSdkCode() {
      return this.sdkHelper.getSpent();
   }

   public void notifyPayListener(final BaseAdLoader loader) {
      if (this.payListener != null) {
         this.payListener.onPluginChanged(loader);
      }

   }

   public void runVivoPrivilegeCallback() {
      if (this.vivoPrivilegeCallback != null) {
         this.vivoPrivilegeCallback.run();
      }

   }

   public void setResultListener(PaymentManager.ResultListener listener) {
      this.resultListener = listener;
   }

   public void setLoginState(int state) {
      if (this.loginState != 2) {
         this.loginState = state;
      }

   }

   public void showExitDialog() {
      LinearLayout layout = (LinearLayout)LayoutInflater.from(AdManager.getInstance().getBestContext()).inflate(ResIdHolderB.dialogLayout, null);
      ImageView iconView = (ImageView)layout.findViewById(ResIdHolderC.iconView);
      TextView titleView = (TextView)layout.findViewById(ResIdHolderC.titleView);
      TextView messageView = (TextView)layout.findViewById(ResIdHolderC.messageView);
      TextView confirmView = (TextView)layout.findViewById(ResIdHolderC.confirmView);
      TextView cancelView = (TextView)layout.findViewById(ResIdHolderC.cancelView);
      final Dialog dialog = new Dialog(AdManager.getInstance().getBestContext());
      dialog.requestWindowFeature(1);
      dialog.setCancelable(false);
      WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
      attributes.systemUiVisibility = 4098;
      dialog.getWindow().setAttributes(attributes);
      int width = DensityUtil.dpToPx(AdManager.getInstance().getBestContext(), 300.0F);
      if (dialog.getWindow() != null) {
         DisplayMetrics metrics = new DisplayMetrics();
         dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
         if (width > metrics.widthPixels) {
            width = metrics.widthPixels * 9 / 10;
         }
      }

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
      params.gravity = 17;
      dialog.setContentView(layout, params);
      iconView.setImageDrawable(this.getApplication().getPackageManager().getApplicationIcon(this.getApplication().getApplicationInfo()));
      titleView.setText(StringDecoder2.decode(new byte[0], 62));
      messageView.setText(StringDecoder2.decode(new byte[0], 90));
      confirmView.setText(StringDecoder.decode(new byte[0], 19));
      cancelView.setText(StringDecoder2.decode(new byte[0], 67));
      if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
         titleView.setText(StringDecoder2.decode(new byte[0], 76));
         messageView.setText(StringDecoder.decode(new byte[0], 243));
         confirmView.setText(StringDecoder.decode(new byte[0], 150));
         cancelView.setText(StringDecoder2.decode(new byte[0], 180));
      }

      confirmView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (PaymentManager.this.closeCallback != null) {
               PaymentManager.this.closeCallback.run();
            } else {
               if (PaymentManager.this.initCallback == null) {
                  return;
               }

               PaymentManager.this.initCallback.run();
            }

         }
      });
      cancelView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            dialog.dismiss();
         }
      });
      dialog.show();
   }

   public void selectPayChannel(final int channel) {
      if (this.currentChannel != channel) {
         this.currentChannel = channel;
         MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
               int resolved = PaymentManager.this.resolvePayType(channel);
               if (resolved != PaymentManager.this.getDefaultPayType()) {
                  PaymentManager.this.setPayType(resolved);
               }

            }
         });
      }

      final String downloadUrl = RemoteConfig.getShared().getValue(StringDecoder2.decode(new byte[0], 93));
      if (downloadUrl.length() > 0 && !this.lastUrl.equals(downloadUrl)) {
         this.lastUrl = downloadUrl;
         ExecutorManager.getInstance().post(new Runnable() {
            public void run() {
               PaymentManager.this.downloadFile(PaymentManager.this.getApplication().getFilesDir().getAbsolutePath(), downloadUrl);
            }
         });
      }

   }

   public void setMoreGameCallback(Runnable callback) {
      this.moreGameCallback = callback;
   }

   public void setPayListener(PaymentManager.PayListener listener) {
      this.payListener = listener;
      if (listener != null) {
         Iterator iterator = this.plugins.iterator();

         while(iterator.hasNext()) {
            BaseAdLoader loader = (BaseAdLoader)iterator.next();
            if (loader != null && loader.isClosed()) {
               this.payListener.onPluginChanged(loader);
            }
         }
      }

   }

   public BaseAdLoader findPlugin(int adType) {
      Iterator iterator = this.plugins.iterator();

      BaseAdLoader loader;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         loader = (BaseAdLoader)iterator.next();
      } while(loader.getAdType() != adType);

      return loader;
   }

   public int getSdkMode() {
      return this.sdkHelper.getDailyTotal();
   }

   public String getChannelName(String key) {
      String value = AppUtils.getMetaDataString(AdManager.getInstance().getBestContext(), key);
      return !TextUtils.isEmpty(value) && value.length() > 3 ? value.substring(3) : value;
   }

   public void showProgress() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (AdManager.getInstance().getCurrentActivity() != null) {
               if (!PlatformUtils.getCountryCode().equals(StringDecoder.decode(new byte[0], 232))) {
                  PaymentManager.this.progressDialog = ProgressDialog.show(AdManager.getInstance().getCurrentActivity(), StringDecoder.decode(new byte[0], 21), StringDecoder2.decode(new byte[0], 202));
               } else {
                  PaymentManager.this.progressDialog = ProgressDialog.show(AdManager.getInstance().getCurrentActivity(), StringDecoder.decode(new byte[0], 225), StringDecoder2.decode(new byte[0], 82));
               }
            }

         }
      });
   }

   // Instantiates the application-level handlers named in the asset config.
   public void loadApplicationHandlers() {
      synchronized(this) {
         if (!this.pluginsLoaded) {
            this.pluginsLoaded = true;

            for (String className : applicationClassNames) {
               ClassLoader classLoader = this.getClass().getClassLoader();

               try {
                  Class<ModuleBase> baseClass = ModuleBase.class;
                  Class<?> loadedClass = classLoader.loadClass(className);
                  if (baseClass.isAssignableFrom(loadedClass)) {
                     ModuleBase handler = (ModuleBase)loadedClass.newInstance();
                     this.applicationHandlers.add(handler);
                  }
               } catch (Exception e) {
               }
            }
         }
      }
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public void activityOnRestart(Activity activity) {
      Iterator iterator = this.plugins.iterator();

      while(iterator.hasNext()) {
         BaseAdLoader loader = (BaseAdLoader)iterator.next();
         if (loader.isClosed()) {
            loader.onResume(activity);
         }
      }

   }

   public void init(Context context) {
      synchronized(this) {
         if (!this.initialized) {
            this.initialized = true;
            boolean foundPriorityPlugin = false;
            this.sdkHelper.init(StringDecoder.decode(new byte[]{-70, -45, -76, -43, -72, -35, -126, -14, -109, -22, -75, -57, -94, -63, -82, -36, -72}, 204));

            for (String className : pluginClassNames) {
               ClassLoader classLoader = this.getClass().getClassLoader();

               try {
                  Class<BaseAdLoader> baseClass = BaseAdLoader.class;
                  Class<?> loadedClass = classLoader.loadClass(className);
                  if (baseClass.isAssignableFrom(loadedClass)) {
                     BaseAdLoader plugin = (BaseAdLoader)loadedClass.newInstance();
                     this.plugins.add(plugin);
                  }
               } catch (Exception e) {
               }
            }

            Iterator iterator = this.plugins.iterator();

            while(iterator.hasNext()) {
               BaseAdLoader plugin = (BaseAdLoader)iterator.next();
               if (plugin.getPriority() != 1) {
                  this.activatePlugin(plugin);
               } else if (!foundPriorityPlugin) {
                  foundPriorityPlugin = true;
               }
            }

            SyncManager.getInstance().sync();
            PrefsHelper.setContext(this.getAppContext());
            if (ComponentRegistry.payChannelListener != null) {
               boolean hasPayChannel = this.containsPayChannel(this.plugins);
               ComponentRegistry.payChannelListener.onPayChannelChanged(hasPayChannel);
            }
         }
      }
   }

   public boolean isCertificationed() {
      return this.certificationCallback == null;
   }

   public boolean isExitGame() {
      return this.openExitGameCallback != null || this.exitRunnable != null || this.openExitGameCallback != null;
   }

   public boolean isMoreGame() {
      return this.moreGameCallback != null;
   }

   public boolean openAppraise() {
      return this.openMarket(PlatformUtils.getAppPackageName());
   }

   public void openCertification(PaymentManager.CertificationListener listener) {
      this.setCCertificationListener(listener);
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.certificationCallback != null) {
               PaymentManager.this.certificationCallback.run();
            }

         }
      });
   }

   public void openExitGame() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.openExitGameCallback != null) {
               PaymentManager.this.openExitGameCallback.run();
            } else if (PaymentManager.this.exitRunnable != null) {
               PaymentManager.this.exitRunnable.run();
            } else {
               PaymentManager.this.showExitDialog();
            }

         }
      });
   }

   public boolean openMarket(String packageName) {
      return PlatformUtils.launchThirdPartyApp(AdManager.getInstance().getCurrentActivity(), packageName);
   }

   public void openMoreGame() {
      MainThreadRunner.runOnMainThread(new Runnable() {
         public void run() {
            if (PaymentManager.this.moreGameCallback != null) {
               PaymentManager.this.moreGameCallback.run();
            }

         }
      });
   }

   public void setCCertificationListener(PaymentManager.CertificationListener listener) {
      this.certificationListener = listener;
   }

   public void setOpenExitGameCallback(Runnable callback) {
      this.openExitGameCallback = callback;
   }

   public void setvivoPrivilegeGame(Runnable callback) {
      this.vivoPrivilegeCallback = callback;
      if (this.privilegeCallback != null) {
         this.privilegeCallback.run();
      }

   }

   public interface ResultListener {
      void onSuccess(String adType);

      void onFailure(String adType);
   }

   public interface OrderListener {
      void onOrder(AppSettings order);
   }

   public interface PayListener {
      void onPluginChanged(BaseAdLoader loader);

      void onPayOrder(AppSettings order);
   }

   public interface CertificationListener {
      void onResult(boolean result);
   }

   public interface PayCallback {
      void onTradeId(AppSettings order);

      void onFail();
   }

   public interface OrderCallback {
      void onOrderCompleted(AppSettings order);
   }
}
