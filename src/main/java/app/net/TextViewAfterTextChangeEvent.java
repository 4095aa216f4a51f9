/*
 * An immutable event that holds a TextView and the Editable after a text change, with equality by
 * value. The constructor throws NullPointerException("Null view") for a null view. The editable
 * may be null and is handled in equals, hashCode and toString.
 */
package app.net;

import android.text.Editable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class TextViewAfterTextChangeEvent extends TextChangeEvent {
    private final TextView view;
    private final Editable editable;

    public TextViewAfterTextChangeEvent(@Nullable TextView view, Editable editable) {
        Objects.requireNonNull(view, "Null view");
        this.view = view;
        this.editable = editable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TextChangeEvent with an equal view() and an equal editable() counts as equal,
        // including other subclasses. Two null editables also match.
        if (o instanceof TextChangeEvent) {
            TextChangeEvent that = (TextChangeEvent) o;
            if (view.equals(that.view())) {
                if (editable == null ? that.editable() == null : editable.equals(that.editable())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The view hash is mixed with the constant, and the multiplication may overflow and wrap.
        // The editable's hash is then XORed in, or 0 when the editable is null, which matches the
        // null case in equals.
        int h = (view.hashCode() ^ 1000003) * 1000003;
        return h ^ (editable == null ? 0 : editable.hashCode());
    }

    @Override
    @NonNull
    public TextView view() {
        return view;
    }

    @Override
    @Nullable
    public Editable editable() {
        return editable;
    }

    @Override
    public String toString() {
        return StringUtils3.newBuilder("TextViewAfterTextChangeEvent{view=").append(view).append(", editable=")
                .append((Object) editable).append("}").toString();
    }
}
