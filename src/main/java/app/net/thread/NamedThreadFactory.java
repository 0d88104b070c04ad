package app.net.thread;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

/**
 * A thread factory that gives every thread the same name and daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        Thread result = new Thread(runnable, name);
        result.setDaemon(daemon);
        return result;
    }
}
