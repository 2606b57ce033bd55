/*
 * Dagger module that builds the ApiService interface from an ApiGenerator supplied by the graph.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiGenerator;
import com.lanridex.bestdpandquotes.api.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class ApiModule {

    @Provides
    public ApiService provideImagesApiService(ApiGenerator apiGenerator) {
        // With no scope annotation, this runs on every injection of ApiService.
        return apiGenerator.createApi(ApiService.class);
    }
}
