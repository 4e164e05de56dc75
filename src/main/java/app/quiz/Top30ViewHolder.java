package app.quiz;

import android.view.View;

import app.binding.EventRequestBuilder;

/**
 * Row holder for TopUsersAdapter when viewType is not 0.
 */
public final class Top30ViewHolder extends z0.T_2 {

    public EventRequestBuilder binding;

    public Top30ViewHolder(View view) {
        super(view);
    }
}
