/*
 * Exercises several small parts under Robolectric. ResponseParser turns a JSON reply into a stream
 * or an exception depending on error_code. AdapterLoadCallback reports failure codes into a
 * ResultHolder, with and without the error-remapping flag. ImmediateFuture runs its listeners.
 * StreamPipes.openPipe copies a stream into a pipe whose read end is returned.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Returns the whole stream as one string: the delimiter \A matches only at the start of input,
     * so the single token is everything. An empty stream makes next() throw instead of giving an
     * empty string.
     */
    public static String readAll(InputStream input) {
        return new Scanner(input, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void responseParserGivesTheResponseOnCode6AndThrowsTheReasonOtherwise() throws Exception {
        JSONObject ok = new JSONObject("{\"error_code\":6,\"response\":{\"ad\":\"x\"}}");
        // Code 6 is the success case: the parser returns the response object as a stream, which
        // reads back as that object's JSON text.
        assertEquals("{\"ad\":\"x\"}", readAll((InputStream) ResponseParser.INSTANCE.apply(ok)));
        try {
            // Any other code must throw ServerErrorException with error_reason as its message and
            // the code in errorCode. Reaching fail() means nothing was thrown.
            ResponseParser.INSTANCE.apply(new JSONObject("{\"error_code\":2,\"error_reason\":\"no fill\"}"));
            fail();
        } catch (ServerErrorException e) {
            assertEquals("no fill", e.getMessage());
            assertEquals(2, e.errorCode);
        }
    }

    @Test
    public void adapterFailureKeepsItsCodeUnlessErrorsAreRemapped() {
        ResultHolder holder = new ResultHolder();
        AdapterLoadCallback callback = new AdapterLoadCallback(null, holder, new AdapterInfo<>(null, null, "banner"));
        // A failure reaches the holder as an AdapterLoadException whose message names the adapter
        // and which keeps the given code 7.
        callback.onFailed(7);
        assertEquals(7, ((AdapterLoadException) holder.exception).errorCode);
        assertEquals("adapter banner failed to load", holder.exception.getMessage());

        // With the remap flag on, the same failure is reported as code 3. FlagRegistry is one
        // shared static instance, so the flags are cleared in finally to keep this flag out of
        // other tests.
        FlagRegistry.getInstance().flags.put(FlagDefinitions.remapAdapterErrors, true);
        try {
            callback.onFailed(7);
            assertEquals(3, ((AdapterLoadException) holder.exception).errorCode);
        } finally {
            FlagRegistry.getInstance().flags.clear();
        }
        // After onLoaded the holder's value is still null, so a successful load leaves no result
        // object there.
        callback.onLoaded();
        assertNull(holder.value);
    }

    @Test
    public void immediateFutureRunsAListenerAddedAfterIt() throws Exception {
        ImmediateFuture<String> future = new ImmediateFuture<>("done");
        StringBuilder ran = new StringBuilder();
        // The future already holds its value and the executor runs tasks directly, so the listener
        // must have run by the time addListener returns.
        future.addListener(() -> ran.append("ran"), Runnable::run);
        assertEquals("ran", ran.toString());
        assertEquals("done", future.get());
    }

    @Test
    public void openPipeGivesWhatIsWrittenAtItsReadEnd() throws Exception {
        byte[] data = "slides".getBytes(StandardCharsets.UTF_8);
        CountDownLatch copied = new CountDownLatch(1);
        // Overriding close turns the input's closing into a signal that openPipe's copy is done
        // with it.
        ParcelFileDescriptor readEnd = StreamPipes.openPipe(new ByteArrayInputStream(data) {
            @Override
            public void close() {
                copied.countDown();
            }
        });
        // Robolectric's pipe is a plain file, so it is read once the copy has closed its input
        assertTrue(copied.await(10, TimeUnit.SECONDS));
        // AutoCloseInputStream also closes the read end of the pipe when the stream is closed.
        try (InputStream input = new ParcelFileDescriptor.AutoCloseInputStream(readEnd)) {
            assertEquals("slides", readAll(input));
        }
    }
}
