/*
 * A Glide cache key built from a string id and another Key used as its signature. Keys with equal
 * ids and equal signatures are equal and share a hash code, so both parts take part in cache
 * lookups.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

@Keep
public class OriginalKey implements Key {
    private final String id;
    private final Key signature;

    public OriginalKey(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OriginalKey that = (OriginalKey) o;
        return id.equals(that.id) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    /**
     * Feeds the id as UTF-8 bytes first and then lets the signature add its own bytes, so the disk
     * key depends on both, in that order.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(id.getBytes("UTF-8"));
            signature.updateDiskCacheKey(messageDigest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
