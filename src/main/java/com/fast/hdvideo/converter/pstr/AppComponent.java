/*
 * Dagger component, built from AppModule, that injects dependencies into a ConvertFragment.
 */
package com.fast.hdvideo.converter.pstr;

import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;

import dagger.Component;

@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(ConvertFragment fragment);
}
