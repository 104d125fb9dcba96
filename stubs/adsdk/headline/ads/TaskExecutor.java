package adsdk.headline.ads;

/** Stand-in (see Agent): the headline SDK's full-screen video. */
public class TaskExecutor extends Agent {
    public TaskExecutor() {
        super("full-screen video", true, false, false);
    }
}
