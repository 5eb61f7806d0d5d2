// Stand-in for DataFixerUpper's DataResult: a result, or none when it failed.
package com.mojang.serialization;

import java.util.Optional;

/**
 * A failure carries no message here, unlike DataFixerUpper's, whose error holds one.
 */
public record DataResult<R>(Optional<R> result) {}
