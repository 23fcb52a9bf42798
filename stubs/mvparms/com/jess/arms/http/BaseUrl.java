// Stand-in for MVPArms (not served by any registry): gives the base URL when Retrofit is first built.
package com.jess.arms.http;

import okhttp3.HttpUrl;

public interface BaseUrl {
    HttpUrl url();
}
