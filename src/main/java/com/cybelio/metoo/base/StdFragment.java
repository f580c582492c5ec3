/*
 * Base fragment that sets up shared state and the view in lifecycle order. onAttach stores the
 * context and the customer manager, onCreateView inflates the subclass's layout into _rootView,
 * and onViewCreated then calls onInitView. A subclass can therefore use _rootView, mContext and
 * mCustomerManager inside onInitView.
 */
package com.cybelio.metoo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybelio.metoo.manager.CustomerManager;

/**
 * Fragment that inflates getLayout() into _rootView and calls onInitView() once the view exists.
 */
public abstract class StdFragment extends Fragment {
    protected View _rootView;
    protected Context mContext;
    protected CustomerManager mCustomerManager;

    public abstract int getLayout();

    public abstract void onInitView();

    /**
     * The tag the fragment is added under.
     */
    public abstract String getTagText();

    /**
     * Returns true when the fragment handled back itself.
     */
    public boolean onBackPressed() {
        // By default back goes on to the activity.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mCustomerManager = CustomerManager.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here: the fragment manager adds the returned view to the container itself.
        _rootView = inflater.inflate(getLayout(), container, false);
        return _rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }
}
