/*
 * Tests Closeables.closeQuietly, which closes a resource either as an AutoCloseable or through a
 * public close() on its class. An earlier exception passed in is rethrown in preference to any
 * failure from closing. Handle records that it was closed and can be set to fail.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.IOException;

public class CloseablesTest {

    /** Not AutoCloseable: closed through its public close(). */
    public static class Handle {
        boolean closed;
        IOException failure;

        public void close() throws IOException {
            // This is set before the throw, so a failed close still counts as closed.
            closed = true;
            if (failure != null) {
                throw failure;
            }
        }
    }

    @Test
    public void closesThroughAutoCloseableOrPublicClose() {
        boolean[] closed = {false};
        // An earlier exception is passed, yet the resource is still closed and nothing is thrown.
        Closeables.closeQuietly(new IllegalStateException("earlier"), (AutoCloseable) () -> closed[0] = true);
        assertTrue(closed[0]);
        Handle handle = new Handle();
        Closeables.closeQuietly(null, handle);
        assertTrue(handle.closed);
    }

    @Test
    public void anEarlierExceptionWinsOverAFailedClose() {
        Handle handle = new Handle();
        handle.failure = new IOException("close failed");
        // With no earlier exception, the close failure itself propagates.
        assertSame(handle.failure, assertThrows(IOException.class, () -> Closeables.closeQuietly(null, handle)));
        IllegalStateException earlier = new IllegalStateException("earlier");
        assertSame(earlier, assertThrows(IllegalStateException.class, () -> Closeables.closeQuietly(earlier, handle)));

        // An object without close() fails with an AssertionError unless an earlier exception is
        // given, which then wins.
        AssertionError noClose = assertThrows(AssertionError.class, () -> Closeables.closeQuietly(null, "no close"));
        assertEquals("class java.lang.String does not have a close() method.", noClose.getMessage());
        assertSame(earlier, assertThrows(IllegalStateException.class, () -> Closeables.closeQuietly(earlier, "no close")));
    }
}
