/*
 * A DisposableEffectResult that removes the stored observer from the owner's lifecycle when
 * Compose disposes the effect, so the observer stops getting lifecycle events. The Lifecycle is
 * looked up from the owner at dispose time instead of being kept from construction.
 */
package com.galterel.shufa;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MainActivityKt$ComposableLifecycle$1$invoke$$inlined$onDispose$1 implements DisposableEffectResult{
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public MainActivityKt$ComposableLifecycle$1$invoke$$inlined$onDispose$1(LifecycleOwner lifecycleOwner,
                                                                            LifecycleEventObserver lifecycleEventObserver){
        this.owner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override
    public final void dispose(){
        final var lifecycle = this.owner.getLifecycle();
        lifecycle.removeObserver(this.observer);
    }
}
