/*
 * Downloads an encoded image for the image pipeline through a NetworkFetcher and turns the
 * response into EncodedImage results. produceResults builds a FetchState and starts the fetch. The
 * fetcher's callback sends the response to consumeStream, and cancellation or failure to the
 * matching notifier. consumeStream copies the body into a pooled buffer in 16 KB reads, reports
 * progress after each non-empty read and may push throttled intermediate results. It then reports
 * success to the listener and hands the consumer the final result. The FetchState carries the
 * consumer, listener and last intermediate time between these calls.
 */
package app.net;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;

import android.os.SystemClock;

import com.facebook.common.internal.VisibleForTesting;
import com.facebook.imagepipeline.producers.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 从网络获取图像的管道
 */

public class NetworkFetchProducer implements Producer<EncodedImage> {

    /**
     * Intermediate results are sent at most once per this many milliseconds of uptime.
     */
    @VisibleForTesting
    public static final long INTERMEDIATE_UPDATE_INTERVAL_MS = 100;   //推送中间结果的最小时间间隔，毫秒

    public static final String           PRODUCER_NAME           = "NetworkFetchProducer"; //生成器名称

    //推送中间结果时使用的事件名
    public static final String  INTERMEDIATE_RESULT_KEY  = "intermediate_result";

    /**
     * Size of the pooled scratch array used for each read of the response.
     */
    private static final int                    BUFFER_SIZE = 16 * 1024;
    private final        PooledByteBufferFactory pooledByteBufferFactory;
    private final        ByteArrayPool          byteArrayPool;
    private final        NetworkFetcher         networkFetcher;

    public NetworkFetchProducer(
            PooledByteBufferFactory pooledByteBufferFactory,
            ByteArrayPool byteArrayPool,
            NetworkFetcher networkFetcher) {
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.byteArrayPool           = byteArrayPool;
        this.networkFetcher          = networkFetcher;
    }

    /**
     * 将当前已读取的数据作为结果通知使用者
     */
    private void notifyConsumer(
            @Nullable PooledByteBufferOutputStream pooledByteBufferStream,
            int                              status,
            BytesRange                        imageInfo,
            Consumer<EncodedImage>            consumer) {
        // The buffer holds everything read so far, so each notification carries the whole prefix
        // of the image. The image and reference are closed once onNewResult returns, so a consumer
        // that keeps the result needs its own reference.
        CloseableReference result = CloseableReference.of(pooledByteBufferStream.toByteBuffer());
        EncodedImage encodedImage = null;
        try {
            encodedImage = new EncodedImage(result);
            encodedImage.setBytesRange(imageInfo);
            encodedImage.parseMetaData();
            consumer.onNewResult(encodedImage, status);
        } finally {
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(result);
        }
    }

    private void notifySuccess(FetchState fetchState) {
        // Reports the fetch as cancelled to both listener and consumer; the fetcher's
        // onCancellation callback leads here.
        fetchState.getListener().onProducerFinishWithCancellation(fetchState.getId(), PRODUCER_NAME, null);
        fetchState.getConsumer().onCancellation();
    }

    public static void onCompleted(NetworkFetchProducer producer, FetchState fetchState) {
        producer.notifySuccess(fetchState);
    }

    private void notifyFailure(FetchState fetchState, Throwable throwable) {
        // The listener learns of the failure, and that this producer was the last one reached with
        // success false, before the consumer gets onFailure.
        fetchState.getListener().onProducerFinishWithFailure(fetchState.getId(), PRODUCER_NAME, throwable, null);
        fetchState.getListener().onUltimateProducerReached(fetchState.getId(), PRODUCER_NAME, false);
        fetchState.getConsumer().onFailure(throwable);
    }

    public static void onFailure(NetworkFetchProducer producer, FetchState fetchState, Throwable throwable) {
        producer.notifyFailure(fetchState, throwable);
    }

    /**
     * 获取当前的下载输出进度 (0-1)
     *
     * @param downloaded    当前下载的字节数
     * @param totalLength   总共要下载的字节数 或者 <= 0
     */
    public static float getProgress(int downloaded, int totalLength) {
        // A known length gives the plain ratio; 8192 of 16384 gives 0.5. An unknown length (0 or
        // less) gives a curve that approaches 1: 50000 bytes gives 1 − e^−1, about 0.63, and
        // 150000 bytes about 0.95.
        return totalLength > 0
                ? (1.0f * downloaded / totalLength)
                : 1.0f - (float) Math.exp(-downloaded / 50000.0);
    }

    /**
     * 是否需要让进度中间状态传播
     */
    private boolean shouldPropagate(FetchState fetchState) {
        // Intermediate results need both the request context to expect them and the fetcher to
        // agree.
        if (!fetchState.getContext().isIntermediateResultExpected()) return false;
        return this.networkFetcher.shouldPropagate(fetchState);
    }

    @Nullable
    private Map<String, String> getExtraMap(FetchState fetchState, int byteSize) {
        // The extra map is built only when the listener asks for it for this request id; otherwise
        // null is passed on.
        if (!fetchState.getListener().requiresExtraMap(fetchState.getId())) return null;
        return networkFetcher.getExtraMap(fetchState, byteSize);
    }

    public void handleFetchCompleted(PooledByteBufferOutputStream pooledByteBufferStream, FetchState fetchState) {
        Map<String, String> extraMap = getExtraMap(fetchState, pooledByteBufferStream.size());
        ProducerListener producerListener = fetchState.getListener();
        // The listener is told of success, and that this was the last producer, before the
        // consumer receives the final image.
        producerListener.onProducerFinishWithSuccess(fetchState.getId(), PRODUCER_NAME, extraMap);
        producerListener.onUltimateProducerReached(fetchState.getId(), PRODUCER_NAME, true);
        //标记为最终结果
        notifyConsumer(pooledByteBufferStream, fetchState.getOnNewResultStatusFlags() | 1,
                fetchState.getResponseBytesRange(), fetchState.getConsumer());
    }

    /**
     * 如果可以激活，则通知消费器
     */
    public void maybeNotifyIntermediateResult(PooledByteBufferOutputStream pooledByteBufferStream, FetchState fetchState) {
        long currentTime = SystemClock.uptimeMillis();
        // Throttled on uptime: with the last result at 1000 ms, a read at 1080 ms sends nothing
        // and one at 1100 ms sends.
        if (shouldPropagate(fetchState) && (currentTime - fetchState.getLastIntermediateResultTimeMs() >= INTERMEDIATE_UPDATE_INTERVAL_MS)) {
            fetchState.setLastIntermediateResultTimeMs(currentTime);
            fetchState.getListener().onProducerEvent(fetchState.getId(), PRODUCER_NAME, INTERMEDIATE_RESULT_KEY);
            // No last-result bit is added here, so the consumer treats this result as
            // intermediate.
            notifyConsumer(pooledByteBufferStream, fetchState.getOnNewResultStatusFlags(),
                    fetchState.getResponseBytesRange(), fetchState.getConsumer());
        }
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, final ProducerContext context) {
        context.getListener().onProducerStart(context.getId(), PRODUCER_NAME);
        final FetchState fetchState = networkFetcher.createFetchState(consumer, context);
        // onResponse streams the body through consumeStream. An IOException from it propagates to
        // the fetcher and is not turned into onFailure here.
        networkFetcher.fetch(fetchState, new NetworkFetcher.Callback() {
            @Override
            public void onResponse(InputStream responseData, int responseContentLength) throws IOException {
                consumeStream(fetchState, responseData, responseContentLength);
            }

            @Override
            public void onCancellation() {
                onCompleted(NetworkFetchProducer.this, fetchState);
            }

            @Override
            public void onFailure(Throwable throwable) {
                NetworkFetchProducer.onFailure(NetworkFetchProducer.this, fetchState, throwable);
            }
        });
    }

    public void consumeStream(FetchState fetchState, InputStream responseData, int responseContentLength) throws IOException {
        // Presized to the announced length when it is positive; otherwise the stream grows as data
        // arrives.
        final PooledByteBufferOutputStream pooledByteBufferStream =
                responseContentLength > 0
                ? this.pooledByteBufferFactory.newOutputStream(responseContentLength)
                : this.pooledByteBufferFactory.newOutputStream();
        // Borrowed from the pool and returned in the finally block, whether or not reading
        // succeeds.
        final byte[] byteArray = this.byteArrayPool.get(BUFFER_SIZE);
        try {
            int length;
            while (true) {
                // read returns −1 at end of stream. A read of 0 bytes writes nothing and the loop
                // reads again.
                length = responseData.read(byteArray);
                if (length < 0) break;
                if (length > 0) {
                    pooledByteBufferStream.write(byteArray, 0, length);
                    maybeNotifyIntermediateResult(pooledByteBufferStream, fetchState);
                    // Uses all bytes written so far; 32768 of a 65536-byte response gives 0.5.
                    float progress = getProgress(pooledByteBufferStream.size(), responseContentLength);
                    fetchState.getConsumer().onProgressUpdate(progress);
                }
            }
            // The fetcher is told the final size before the listener and consumer are notified.
            this.networkFetcher.onFetchCompletion(fetchState, pooledByteBufferStream.size());
            handleFetchCompleted(pooledByteBufferStream, fetchState);
        } finally {
            this.byteArrayPool.release(byteArray);
            // Closed even when a read throws, in which case the IOException then reaches the
            // caller.
            pooledByteBufferStream.close();
        }
    }
}
