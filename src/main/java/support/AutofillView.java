package support;

import android.content.Context;
import android.view.View;

/** A view whose autofill importance can be set. */
public final class AutofillView extends View {
    public AutofillView(Context context) {
        super(context);
    }
}
