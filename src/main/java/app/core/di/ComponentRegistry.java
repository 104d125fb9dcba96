/*
 * Offers each SDK component as a public static field, filled once from SdkConfig.INSTANCE when
 * this class is first initialized. Callers read the fields directly instead of asking SdkConfig
 * each time. The fields are not final, so any code may replace a component later, and nothing here
 * looks a component up again after initialization.
 */
package app.core.di;

import app.core.di.components.AccountManager;
import app.core.di.components.AdEventTracker;
import app.core.di.components.AppHolder;
import app.core.di.components.ComponentStoreImpl;
import app.core.di.components.ConfigCallbackSetter;
import app.core.di.components.ConfigStore;
import app.core.di.components.EventBus2;
import app.core.di.components.ImageLoader;
import app.core.di.components.InfoCallbackSetter;
import app.core.di.components.LifecycleCallbacks;
import app.core.di.components.Listeners;
import app.core.di.components.ModuleHandler;
import app.core.di.components.NetworkClient;
import app.core.di.components.PayChannelListener;
import app.core.di.components.PreferenceStore;
import app.core.di.components.QuestionH5Handler;
import app.core.di.components.ResourceCache;
import app.core.di.components.ResultHandler;
import app.core.di.components.SessionManager;
import app.core.di.components.SurveyH5Handler;
import app.core.di.components.TaskScheduler;
import app.core.di.components.ThemeProvider;

public class ComponentRegistry {

    /**
     * Each field holds whatever getComponent returned for its type in the static block below.
     */
    public static ComponentStoreImpl componentStore;

    public static ResourceCache resourceCache;

    /**
     * Field names do not always follow the type they hold: viewFactory holds the ModuleHandler,
     * activeSlots the ResultHandler, stringKeys the LifecycleCallbacks, databaseHelper the
     * AdEventTracker, fileStore the AppHolder and dataStore the ConfigCallbackSetter, so find a
     * component by its type.
     */
    public static ModuleHandler viewFactory;

    public static ResultHandler activeSlots;

    public static PreferenceStore preferenceStore;

    public static LifecycleCallbacks stringKeys;

    public static AccountManager accountManager;

    public static SessionManager sessionManager;

    public static EventBus2 eventBus;

    public static  AdEventTracker databaseHelper;

    public static ConfigStore configStore;

    public static TaskScheduler taskScheduler;

    public static NetworkClient networkClient;

    public static ImageLoader imageLoader;

    public static ThemeProvider themeProvider;

    public static AppHolder fileStore;

    public static ConfigCallbackSetter dataStore;

    public static InfoCallbackSetter infoCallbackSetter;

    public static Listeners listeners;

    public static QuestionH5Handler questionH5Handler;

    public static SurveyH5Handler surveyH5Handler;

    public static PayChannelListener payChannelListener;

    static {
        // Runs once, on first use of the class, with the lookups in declaration order. If any
        // lookup throws, initialization fails with ExceptionInInitializerError and later uses of
        // this class fail with NoClassDefFoundError, so no component is reachable through it.
        SdkConfig config = SdkConfig.INSTANCE;
        componentStore = config.getComponent(ComponentStoreImpl.class);
        resourceCache = config.getComponent(ResourceCache.class);
        viewFactory = config.getComponent(ModuleHandler.class);
        activeSlots = config.getComponent(ResultHandler.class);
        preferenceStore = config.getComponent(PreferenceStore.class);
        stringKeys = config.getComponent(LifecycleCallbacks.class);
        accountManager = config.getComponent(AccountManager.class);
        sessionManager = config.getComponent(SessionManager.class);
        eventBus = config.getComponent(EventBus2.class);
        databaseHelper = config.getComponent(AdEventTracker.class);
        configStore = config.getComponent(ConfigStore.class);
        taskScheduler = config.getComponent(TaskScheduler.class);
        networkClient = config.getComponent(NetworkClient.class);
        imageLoader = config.getComponent(ImageLoader.class);
        themeProvider = config.getComponent(ThemeProvider.class);
        fileStore = config.getComponent(AppHolder.class);
        dataStore = config.getComponent(ConfigCallbackSetter.class);
        infoCallbackSetter = config.getComponent(InfoCallbackSetter.class);
        listeners = config.getComponent(Listeners.class);
        questionH5Handler = config.getComponent(QuestionH5Handler.class);
        surveyH5Handler = config.getComponent(SurveyH5Handler.class);
        payChannelListener = config.getComponent(PayChannelListener.class);
    }
}
