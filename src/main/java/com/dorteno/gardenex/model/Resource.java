/*
 * Immutable result wrapper that pairs a status with an optional payload and an optional message.
 * The success factory fills only the data and the error factory fills only the message, leaving
 * the other null. Equality, hashing and text output all cover the same three fields.
 */
package com.dorteno.gardenex.model;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public static final int STABLE = 0;
    public final T data;
    public final String message;
    public final ResourceStatus status;

    public Resource(ResourceStatus status, T data, String str) {
        this.status = status;
        this.data = data;
        this.message = str;
    }

    /**
     * Leaves the message null, so two successes with equal data compare equal and hash alike.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    /**
     * Leaves the data null. A null message is accepted as given and prints as "null" in toString.
     */
    public static <T> Resource<T> error(String message) {
        return new Resource<>(ResourceStatus.ERROR, null, message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (this.status != resource.status) {
            return false;
        }
        // areEqual compares nulls safely and otherwise uses the data's own equals, so two
        // successes holding equal lists are equal.
        if (!Intrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, resource.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (status*31 + dataHash)*31 + messageHash, with null counting as 0.
        // For example, success data hashing to 5 gives (s*31+5)*31.
        int hashCode = this.status.hashCode() * 31;
        Object obj = this.data;
        int i2 = 0;
        int i3 = (hashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i2 = str.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        return sb.append(")").toString();
    }
}
