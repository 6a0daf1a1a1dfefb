package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

class b_2 extends RequestHandler {
    // Length of the asset URI prefix stripped to get the asset path
    private static final int a = "file:///android_asset/".length();
    private final AssetManager b;

    public b_2(Context context) {
        this.b = context.getAssets();
    }

    static String b(Request request) {
        return request.uri.toString().substring(a);
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        return new RequestHandler.Result(this.b.open(b(request)), Picasso.LoadedFrom.DISK);
    }

    @Override
    public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
