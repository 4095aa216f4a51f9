/*
 * Adapts android.util.Property to Integer values so that subclasses write a primitive-int setter.
 * The final set method unboxes the Integer and passes it to setValue, so every set call goes
 * through that path.
 */
package app.net;

import android.annotation.SuppressLint;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Integer值类型属性
 */

public abstract class IntegerProperty<T> extends Property<T, Integer> {

    public IntegerProperty(@Nullable String name) {
        super(Integer.class, name);
    }

    @NonNull
    @Override
    public abstract Integer get(@NonNull T object);

    public abstract void setValue(@NonNull T object, int value);

    @Override
    @SuppressLint({"NewApi"})
    public final void set(@NonNull T object, @NonNull Integer value) {
        // Auto-unboxing throws NullPointerException here if value is null.
        this.setValue(object, value);
    }
}
