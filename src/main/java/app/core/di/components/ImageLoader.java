package app.core.di.components;

/**
 * The red-packet module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface ImageLoader {
    void init();
    void reportSysInfo(String data);
    void sendGroupMessage(int type, String msgId);
    void fetchWeChatInfo(int type);
    void refreshChatList();
}
