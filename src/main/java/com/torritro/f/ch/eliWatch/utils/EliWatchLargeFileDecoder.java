/*
 * Implemented by decoders that turn a received large file into a typed result; the shown ones
 * return null to reject.
 */
package com.torritro.f.ch.eliWatch.utils;

public interface EliWatchLargeFileDecoder<T> {
    T decode(EliWatchLargeFileResult result);
}
