/*
 * Turns an InputStream into a readable file descriptor. openPipe creates a pipe, returns the read
 * end at once, and copies the stream into the write end on a background executor. The caller can
 * read while the copy runs.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class StreamPipes {
  public static ParcelFileDescriptor openPipe(InputStream inputStream) throws IOException {
    ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
    ParcelFileDescriptor fileToRead = pipe[0];
    ParcelFileDescriptor fileToWrite = pipe[1];
    // Copies the stream into the write end of the pipe; I/O errors are ignored
    BackgroundExecutors.executor.execute(
            () -> {
              try {
                // Closes the output first and then the input. If the copy failed, any error from
                // closing is attached as suppressed to the first error. Only IOException is
                // swallowed below, so other exceptions escape the background task.
                try {
                  ParcelFileDescriptor.AutoCloseOutputStream outputStream =
                      new ParcelFileDescriptor.AutoCloseOutputStream(fileToWrite);
                  try {
                    StreamCopier.copy(inputStream, outputStream);
                  } catch (Throwable th) {
                    try {
                      outputStream.close();
                    } catch (Throwable closeError) {
                      ThrowableCompat.addSuppressed(th, closeError);
                    }
                    throw th;
                  }
                  // Closing the write end is what lets the reader of the returned descriptor reach
                  // end of stream.
                  outputStream.close();
                } catch (Throwable th) {
                  if (inputStream != null) {
                    try {
                      inputStream.close();
                    } catch (Throwable closeError) {
                      ThrowableCompat.addSuppressed(th, closeError);
                    }
                  }
                  throw th;
                }
                if (inputStream != null) {
                  inputStream.close();
                }
              } catch (IOException ignored) {
              }
            });
    return fileToRead;
  }
}
