/*
 * Single-object helper whose source and volatile value change role with the method called.
 * getDiskCache reads source as a DiskCacheFactory and builds a disk cache once, and getValue reads
 * it as a ValueSource and keeps the first result. b reads it as a Context and stores a fresh jb
 * object in value, then waits with a flag-set timeout for a file descriptor. It decodes that
 * descriptor's length-prefixed parcel into an aj response and turns it into a p5_2 carrying a
 * header map. Because all three write the same value field, one instance serves only one of these
 * roles.
 */
package webcache;

import adsruntime.AdServices;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import cache.CacheDirectory;
import com.bumptech.glide.load.engine.cache.DiskCache;
import cache.DiskCacheFactory;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.p01;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.zi;

import com.google.android.gms.common.util.IOUtils;

import flags.FlagRegistry;

import futures.TimeoutFuture;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import provide.ValueSource;

import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;

import com.bumptech.glide.util.Preconditions;

public final class AssetCacheLoader implements ValueSource, m5_2 {
    public final Object source;
    public volatile Object value;

    /**
     * This constructor leaves source as an empty CopyOnWriteArraySet.
     */
    public AssetCacheLoader() {
        this.source = new CopyOnWriteArraySet();
    }

    public AssetCacheLoader(Object source) {
        this.source = source;
    }

    public final DiskCache getDiskCache() {
        // Double-checked lazy creation: the cache is built at most once, with later calls reading
        // the volatile field without locking.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    DiskCacheFactory factory = (DiskCacheFactory) this.source;
                    CacheDirectory directory = factory.directory;
                    File cacheDir = directory.context.getCacheDir();
                    if (cacheDir != null) {
                        // With a non-null name, the cache lives in a subfolder of that name under
                        // the app cache directory; otherwise it uses the cache directory itself.
                        String name = directory.name;
                        if (name != null) {
                            cacheDir = new File(cacheDir, name);
                        }
                    }
                    // null here means there is no cache directory, or the path is neither an
                    // existing directory nor creatable.
                    this.value = (cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) ? null : DiskLruCacheWrapper.create(cacheDir, factory.maxSize);
                }
                // The DiskCacheAdapter fallback keeps value non-null, so a failed directory is not
                // retried on later calls.
                if (this.value == null) {
                    this.value = new DiskCacheAdapter();
                }
            }
        }
        return (DiskCache) this.value;
    }

    @Override
    public final Object getValue() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object created = ((ValueSource) this.source).getValue();
                    // A null result throws here and is never stored, so the next call asks the
                    // source again.
                    Preconditions.checkNotNull(created);
                    this.value = created;
                }
            }
        }
        return this.value;
    }

    @Override
    public final p5_2 b(q5_2 request) {
        try {
            // Headers are copied into two parallel arrays in the map's iteration order; an empty
            // map gives zero-length arrays.
            Map headers = request.c();
            int size = headers.size();
            String[] names = new String[size];
            String[] values = new String[size];
            int index = 0;
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                names[index] = (String) entry.getKey();
                values[index] = (String) entry.getValue();
                index++;
            }
            zi assetRequest = new zi(request.u, names, values);
            AdServices services = AdServices.INSTANCE;
            long start = SystemClock.elapsedRealtime();
            ParcelFileDescriptor descriptor;
            try {
                fs resultFuture = new fs();
                nz connectionCallbacks = new nz(this, resultFuture, 11);
                dj failedListener = new dj(resultFuture, 0);
                // This overwrites value on every call, discarding any cache or memoized value
                // stored there.
                this.value = new jb((Context) this.source, services.threads.getLooper(), connectionCallbacks, failedListener, 1);
                ((jb) this.value).i();
                md0 transform = new md0(assetRequest);
                cs executor = ds.a;
                // The future chain applies md0 to the request on executor ds.a, then bounds the
                // whole chain with a timeout read from flag ie.O3, in milliseconds.
                p01 transformed = lq0.A2(resultFuture, transform, executor);
                de timeoutFlag = ie.O3;
                TimeoutFuture timed = lq0.B2(transformed, ((Integer) FlagRegistry.INSTANCE.store.read(timeoutFlag)).intValue(), TimeUnit.MILLISECONDS, ds.d);
                timed.addListener(new c8_2(9, this), executor);
                // get blocks until the chain completes. An interrupt or failure returns null
                // instead of throwing, and the elapsed time is logged on every exit path.
                descriptor = (ParcelFileDescriptor) timed.get();
            } catch (InterruptedException | ExecutionException unused) {
                Logger.log("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
                return null;
            } catch (Throwable th) {
                Logger.log("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
                throw th;
            }
            Logger.log("Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms");
            Parcelable.Creator<aj> creator = aj.CREATOR;
            aj response = null;
            if (descriptor == null) {
                wr.d("File descriptor is empty, returning null.");
            } else {
                // The stream holds a length-prefixed marshalled parcel.
                DataInputStream stream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
                int length = 0;
                byte[] bytes = null;
                try {
                    // The stream starts with an int length followed by exactly that many bytes;
                    // for a length of 128, it reads 128 bytes. A short stream makes readFully
                    // throw, leaving bytes null and the response null.
                    length = stream.readInt();
                    byte[] buffer = new byte[length];
                    stream.readFully(buffer, 0, length);
                    bytes = buffer;
                } catch (IOException e) {
                    wr.e("Could not read from parcel file descriptor", e);
                } finally {
                    IOUtils.closeQuietly(stream);
                }
                if (bytes != null) {
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, length);
                        // unmarshall leaves the read position at the end, so the parcel must be
                        // rewound before createFromParcel reads from the start.
                        parcel.setDataPosition(0);
                        response = creator.createFromParcel(parcel);
                    } finally {
                        // recycle runs in finally, so the parcel goes back to the pool even if
                        // createFromParcel throws.
                        parcel.recycle();
                    }
                }
            }
            if (response == null) {
                return null;
            }
            // When response.s is set, the call fails with u5_2 carrying response.t instead of
            // returning a result.
            if (response.s) {
                throw new u5_2(response.t);
            }
            String[] headerNames = response.w;
            String[] headerValues = response.x;
            // Header names and values are paired by index, so arrays of unequal length make the
            // whole response unusable.
            if (headerNames.length != headerValues.length) {
                return null;
            }
            HashMap hashMap = new HashMap();
            int i = 0;
            while (true) {
                String[] keys = response.w;
                if (i >= keys.length) {
                    return new p5_2(response.u, response.v, hashMap, p5_2.a(hashMap), response.y);
                }
                // A repeated header name keeps the value from its last occurrence.
                hashMap.put(keys[i], response.x[i]);
                i++;
            }
        } catch (Throwable thrown) {
            // The original throwable, such as u5_2 or an IOException, escapes unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so a checked exception leaves without being
        // declared. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
