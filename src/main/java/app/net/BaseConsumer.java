/*
 * Passes image pipeline Consumer callbacks on to overridable do* hooks, but only while the
 * consumer is still open, and holds the object's lock for each callback. A failure, a
 * cancellation, or a result whose status has its lowest bit set closes the consumer. After that,
 * every later callback returns at once. Exceptions thrown by a hook are given to handleException
 * and not rethrown to the producer. The static helpers read and build status values as bit sets.
 */
package app.net;

import com.facebook.common.logging.FLog;

import com.facebook.imagepipeline.producers.Consumer;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public abstract class BaseConsumer<T> implements Consumer<T> {
  /**
   * Read and written only inside the synchronized callbacks. It is only ever set to true, so once
   * closed the consumer stays closed.
   */
  private boolean mIsClosed = false;

  @Override
  public synchronized void onProgressUpdate(float progress) {
    if (mIsClosed) {
      return;
    }
    try {
      doProgressUpdate(progress);
    } catch (Exception e) {
      handleException(e);
    }
  }

  @Override
  public synchronized void onFailure(Throwable t) {
    if (mIsClosed) {
      return;
    }
    // The consumer is closed before the hook runs. Java locks are reentrant, so if doFailure
    // triggers another callback on the same thread, that callback sees the consumer closed and
    // returns.
    mIsClosed = true;
    try {
      doFailure(t);
    } catch (Exception e) {
      handleException(e);
    }
  }

  @Override
  public synchronized void onNewResult(@Nullable T newResult, int status) {
    if (mIsClosed) {
      return;
    }
    // Status 1 or 3 has the last bit set and closes the consumer. Status 0 or 2 keeps it open for
    // more results.
    boolean isLast = isLast(status);
    if (isLast) {
      mIsClosed = true;
    }
    try {
      // The last result is still delivered even though the consumer was already marked closed
      // above.
      doNewResult(newResult, status);
    } catch (Exception e) {
      handleException(e);
    }
  }

  @Override
  public synchronized void onCancellation() {
    if (mIsClosed) {
      return;
    }
    mIsClosed = true;
    try {
      doCancel();
    } catch (Exception e) {
      handleException(e);
    }
  }

  /** Does the actual processing of the progress event. */
  public void doProgressUpdate(float progress) {
  }

  /** Does the actual processing of the failure event. */
  public abstract void doFailure(Throwable throwable);

  /** Does the actual processing of the new result event. */
  public abstract void doNewResult(T newResult, int status);

  /** Does the actual processing of the cancellation event. */
  public abstract void doCancel();

  /** Logs the exception. */
  public void handleException(Exception e) {
    // Subclasses can override this to change how hook exceptions are reported. The default only
    // logs them.
    FLog.wtf(getClass(), "unhandled exception", e);
  }

  public static boolean hasAny(int status, int value) {
    // Example: status 0b0110 with value 0b0011 gives 0b0010, which is non-zero, so the result is
    // true.
    return (status & value) != 0;
  }

  public static boolean hasAll(int status, int value) {
    // Example: status 0b0110 with value 0b0011 gives 0b0010, which is not 0b0011, so the result is
    // false. A value of 0 always returns true.
    return (status & value) == value;
  }

  public static int toInt(boolean booleanValue) {
    return booleanValue ? 1 : 0;
  }

  /** The lowest status bit marks the last result. */
  public static boolean isLast(int status) {
    return (status & 1) == 1;
  }

  public static boolean isNotLast(int status) {
    return !isLast(status);
  }

  public static int addFlag(int existingValue, int flag) {
    return existingValue | flag;
  }

  public static int removeFlag(int existingValue, int flag) {
    // Example: 0b0111 with flag 0b0001 clears that bit and gives 0b0110.
    return existingValue & ~flag;
  }
}
