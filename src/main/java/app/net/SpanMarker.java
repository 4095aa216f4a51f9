package app.net;

/**
 * 标记接口：带此标记的 Span（ExtendedImageSpan）可用 getSpans(…, SpanMarker.class) 找到
 */
public interface SpanMarker {
}
