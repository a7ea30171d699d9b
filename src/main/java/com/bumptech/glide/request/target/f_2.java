package com.bumptech.glide.request.target;

/** A callback that is notified once the target's dimensions are known. */
public interface f_2 {
}
