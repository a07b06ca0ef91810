/*
 * Abstract platform Fragment whose subclasses must supply a name, optional flag and text, a
 * boolean check, an error string, and callbacks for being shown, next and previous.
 */
package com.fast.hdvideo.converter.materialstepper;

import android.app.Fragment;

public abstract class AbstractStep extends Fragment {

    public abstract String name();

    public abstract boolean isOptional();

    public abstract void onStepVisible();

    public abstract void onNext();

    public abstract void onPrevious();

    public abstract String optional();

    public abstract boolean nextIf();

    public abstract String error();
}
