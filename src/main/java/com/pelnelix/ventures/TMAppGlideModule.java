package com.pelnelix.ventures;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 由此生成 GlideApp
 */
@GlideModule
public final class TMAppGlideModule extends AppGlideModule {
}
