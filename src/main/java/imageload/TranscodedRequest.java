/*
 * Concrete Glide TransitionOptions subtype with no members, typed to itself for fluent returns.
 */
package imageload;

public final class TranscodedRequest<TranscodeType> extends com.bumptech.glide.TransitionOptions<TranscodedRequest<TranscodeType>, TranscodeType> {}
