package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Closes a resource, either through {@link AutoCloseable} or a reflective {@code close()} call.
 * <p>
 * <p>If closing fails, the given earlier exception is rethrown when present; otherwise the
 * failure from closing is thrown.
 */
public class Closeables {
  /**
   * Returns normally whenever closing succeeds, even if th is non-null. The AssertionErrors below
   * also reach the outer catch, so a non-null th replaces them too.
   */
  public static void closeQuietly(Throwable th, Object closeable) {
    try {
      if (closeable instanceof AutoCloseable) {
        ((AutoCloseable) closeable).close();
      } else {
        try {
          // getMethod finds only public close() methods, inherited ones included.
          closeable.getClass().getMethod("close").invoke(closeable);
        } catch (NoSuchMethodException | SecurityException e) {
          AssertionError error =
                  new AssertionError(closeable.getClass() + " does not have a close() method.");
          error.initCause(e);
          throw error;
        } catch (IllegalAccessException | IllegalArgumentException | ExceptionInInitializerError e) {
          AssertionError error = new AssertionError("Fail to call close() on " + closeable.getClass());
          error.initCause(e);
          throw error;
        } catch (InvocationTargetException e) {
          // Rethrow what close() itself threw.
          throw e.getCause();
        }
      }
    } catch (Throwable e) {
      // An earlier exception wins over the one raised while closing.
      throw sneakyThrow(th == null ? e : th);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
