/*
 * Opens ReferActivity when clicked. fragment.startActivity needs the fragment to be attached to a
 * host.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.ReferActivity;

public final class ReferClickListener implements View.OnClickListener {
    public final ContestFragment fragment;

    public ReferClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), ReferActivity.class));
    }
}
