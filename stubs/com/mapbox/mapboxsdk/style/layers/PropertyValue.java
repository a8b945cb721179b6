// Stand-in for the map renderer's PropertyValue (not served here): a named layer property value.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Arrays;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(@NonNull String name, T value) {
        this.name = name;
        this.value = value;
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isExpression() {
        return !isNull() && value instanceof Expression;
    }

    @Nullable
    public Expression getExpression() {
        return isExpression() ? (Expression) value : null;
    }

    public boolean isValue() {
        return !isNull() && !isExpression();
    }

    @Nullable
    public T getValue() {
        return isValue() ? value : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertyValue)) return false;
        PropertyValue<?> that = (PropertyValue<?>) o;
        if (!name.equals(that.name)) return false;
        if (value instanceof Object[] && that.value instanceof Object[]) {
            return Arrays.deepEquals((Object[]) value, (Object[]) that.value);
        }
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + (value instanceof Object[] ? Arrays.deepHashCode((Object[]) value)
                : value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return String.format("%s: %s", name, value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
}
