/*
 * Resolves a host name to the full list of its addresses for OkHttp. A null name and a
 * NullPointerException from the platform lookup both become UnknownHostException, so callers
 * handle one checked exception.
 */
package app.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.strings.StringHelper;
import okhttp3.Dns;

/**
 * DNS implementation that resolves host names with {@link InetAddress#getAllByName}.
 */
public final class SystemDns implements Dns {
    public static final SystemDns INSTANCE = new SystemDns();

    public SystemDns() {
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            // Arrays.asList wraps the returned array as a fixed-size list.
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException(StringHelper.concatTwoStrings("Broken system behaviour for dns lookup of ", hostname));
            // Keeps the NullPointerException as the cause.
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
