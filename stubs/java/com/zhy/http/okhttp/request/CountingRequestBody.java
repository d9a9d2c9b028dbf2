/*
 * Stand-in for okhttputils (com.zhy:okhttputils 2.6.x): a request body that reports how many bytes
 * have been written, for upload progress.
 */
package com.zhy.http.okhttp.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {
    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Progress is reported only when the body length is known and above zero, so an
                // unknown length (-1) or an empty body gives no calls at all, whereas okhttputils
                // reports after every write.
                if (contentLength > 0) {
                    listener.onRequestProgress(bytesWritten, contentLength);
                }
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }
}
