/*
 * Serves as one shared object behind many unrelated callbacks: menu events, a connection result,
 * task failure listeners and continuations, scope lookups, font picking and loading, window layout
 * listener registration, and Reed-Solomon error correction. Each method casts target to the type
 * its role needs without checking, so a method called on an instance built for another kind fails
 * at the cast. onFailure and then branch on kind each time they run. The scope methods ignore
 * target entirely and all share ScopeImpl.DEFAULT.
 */
package app.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import adapter.ScorerAdapter;

import algebra.Polynomial;

import app.media.Host;
import app.media.MultiHandler;

import auth.MfaEnrollment;
import auth.RecaptchaResult;
import auth.TokenHolder;
import auth.TokenRefresher;

import callback.LayoutCallback;

import check.Guards;

import coding.CorrectionException;
import coding.GaloisField;

import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.firebase_auth_api.zzafb;
import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import connection.ConnectionStatus;

import display.DisplayHelper;

import failure.RefreshException;

import family.FontEntry;
import family.FontFamily;

import keys.Keys;

import kinds.TypeRef;

import kotlin.jvm.internal.Intrinsics;

import layout.ConsumerHandler;
import layout.Subscription;

import locator.Lifecycle;
import locator.Selector;
import locator.Store;

import logging.LogWriter;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import network.ReCaptchaException;

import observer.Holder;
import observer.Listener;
import observer.Notifier;
import observer.Observer;

import options.Container;
import options.Guard;
import options.Key;
import options.Provider;
import options.Scope;
import options.ScopeHolder;
import options.ScopeImpl;

import pool.Pool;

import provider.FontFile;

import recaptcha.RecaptchaCall;

import registry.Lookup;
import registry.Registry;

import textview.TextViewDelegate;

import typeface.Scorer;
import typeface.TypefaceStore;

import util.FileUtils;
import util.WrapperType;

import widget.AuthProvider;
import widget.MenuState;
import widget.Resolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared callback object; {@link #kind} selects which role it plays and what {@link #target} holds.
 */
public class CallbackDispatcher
    implements
        MenuCallback,
        Resolver,
        Container,
        d_2,
        b_2,
        OnFailureListener,
        Continuation {

    /**
     * onFailure and then branch on this value at call time. 25 and 26 pick their own branches, and
     * every other value takes the default branch.
     */
    public int kind;
    /**
     * Its runtime type must match kind, because methods cast it blindly. For example, it is a
     * ConcurrentHashMap for 15, a ClassLoader for 21 and a TaskCompletionSource for 27.
     */
    public final Object target;

    /** Creates the target that belongs to the given kind. */
    public CallbackDispatcher(int kind) {
        // Delegates with the target built by createTarget. For kind 8 the new ScopeHolder is then
        // validated and filled in. That step must come after target is assigned, since
        // configureTargetClass reads the field.
        this(createTarget(kind), kind);
        if (kind == 8) {
            configureTargetClass();
        }
    }

    private static Object createTarget(int kind) {
        // Kinds 7, 12 and every unlisted kind fetch an instance from Registry: Selector, Lookup,
        // or Store for the default. Kinds 8, 10 and 15 get a fresh object per dispatcher.
        switch (kind) {
            case 7:
                return (Selector) Registry.get(Selector.class);
            case 8:
                return ScopeHolder.create();
            case 10:
                return new Guard(new Object());
            case 12:
                return (Lookup) Registry.get(Lookup.class);
            case 15:
                return new ConcurrentHashMap<>();
            default:
                return (Store) Registry.get(Store.class);
        }
    }

    public static CallbackDispatcher create() {
        CallbackDispatcher dispatcher;
        // Both branches yield kind 11. Only the target depends on the platform level: a
        // DisplayHelper from API level R upward, and a Pool built with 25 below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dispatcher = new CallbackDispatcher(new DisplayHelper(), 11);
        } else {
            dispatcher = new CallbackDispatcher(new Pool(25), 11);
        }
        return dispatcher;
    }

    /** Picks the font closest to the requested weight (bit 1) and italic style (bit 2). */
    public static Object pickBest(Object[] fonts, int style, Scorer scorer) {
        // The target weight is 400 without the bold bit and 700 with it. Example: style
        // BOLD|ITALIC (3) asks for weight 700, italic.
        int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;

        boolean italic = (style & Typeface.ITALIC) != 0;

        Object bestFont = null;

        int bestScore = Integer.MAX_VALUE;

        for (Object font : fonts) {
            // Weight distance counts double and an italic mismatch adds one, so any weight gap
            // outranks slant. For the request above, an upright 700 scores 1 and an italic 600
            // scores 200. The strict comparison keeps the earlier font on ties, and an empty array
            // yields null.
            int score = Math.abs(scorer.getWeight(font) - weight) * 2
                    + (scorer.isItalic(font) == italic ? 0 : 1);
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }

        return bestFont;
    }

    public static AuthProvider forProvider(String provider, FirebaseAuth firebaseAuth) {

        // An empty provider id or a null FirebaseAuth is rejected first. One provider id is
        // refused unless the zzafb.zza check on firebaseAuth.a passes. Every other id goes
        // straight to an AuthProvider built with 0.
        Preconditions.checkNotEmpty(provider);
        Preconditions.checkNotNull(firebaseAuth);

        if ("facebook.com".equals(provider) && !zzafb.zza(firebaseAuth.a)) {
            throw new IllegalArgumentException(
                "Sign in with Facebook is not supported via this method; the Facebook TOS dictate"
                    + " that you must use the Facebook Android SDK for Facebook login.");
        }

        return new AuthProvider(provider, firebaseAuth, 0);
    }

    public CallbackDispatcher(ScopeHolder args) {
        // Validation runs inside the constructor, so a holder with a conflicting target class
        // makes construction throw.
        this.kind = 8;
        this.target = args;
        configureTargetClass();
    }

    /** Checks and fills in the target class and the target name of the held options. */
    private void configureTargetClass() {
        // Requires a ScopeHolder target. A get on a missing key throws IllegalArgumentException,
        // which is treated as "no value".
        ScopeHolder args = (ScopeHolder) this.target;

        Object targetClass = null;
        try {
            targetClass = args.get(Keys.TARGET_CLASS);
        } catch (IllegalArgumentException ignored) {
            // no value set
        }

        Class checkClass = (Class) targetClass;
        // An unset target class is accepted. A set class other than WrapperType aborts with a
        // message naming this dispatcher and that class. Both accepted cases end with WrapperType
        // stored, so calling this twice changes nothing more.
        if (checkClass != null && !checkClass.equals(WrapperType.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + checkClass);
        }

        args.put(Keys.TARGET_CLASS, WrapperType.class);

        Object existingInstanceId = null;
        try {
            existingInstanceId = args.get(Keys.INSTANCE_ID);
        } catch (IllegalArgumentException ignored) {
            // no value set
        }
        // An existing non-null id is kept. Only a missing or null one gets a new id: the canonical
        // WrapperType name, a hyphen and a random UUID.
        if (existingInstanceId == null) {
            String instanceId = WrapperType.class.getCanonicalName() + "-" + UUID.randomUUID();
            args.put(Keys.INSTANCE_ID, instanceId);
        }
    }

    public CallbackDispatcher(TextView view) {
        this.kind = 19;
        // Rejects a null view before the delegate is built.
        Guards.checkNotNull(view, "textView cannot be null");
        this.target = new TextViewDelegate(view);
    }

    public CallbackDispatcher(MultiHandler holderContainer) {
        this.kind = 6;
        // The Lifecycle found here may be null. removeAfter copes by skipping both of its erase
        // passes.
        this.target = (Lifecycle) holderContainer.findInstance(Lifecycle.class);
    }

    public CallbackDispatcher(Host host) {
        this.kind = 14;
        this.target = host;
    }

    public CallbackDispatcher(TaskCompletionSource completionSource) {
        this.kind = 27;
        this.target = completionSource;
    }

    public CallbackDispatcher(ClassLoader loader) {
        this.kind = 21;
        this.target = loader;
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Scope getDelegate() {
        // Every instance returns the same static default scope. All the Container methods below
        // therefore act on one shared store, unrelated to target.
        return ScopeImpl.DEFAULT;
    }

    public Typeface createFromFontFamily(
            final Context context,
            FontFamily family,
            Resources resources,
            int style) {

        // Requires kind 15, since the native handle map below is the target. Example: for style 0,
        // the entry whose weight is nearest 400 and is upright wins.
        Scorer adapter = new ScorerAdapter(this, 13);

        FontEntry best = (FontEntry) pickBest(family.fonts, style, adapter);
        // A family with no fonts ends here with null.
        if (best == null) {
            return null;
        }

        Typeface typeface = TypefaceStore.impl.createFromResources(
                    context, resources, best.index, best.fileName, style);
        // Only a successful load is cached. The key is built from the resources, the entry's index
        // and file name, 0 and the style.
        if (typeface != null) {
            String key = TypefaceStore.createKey(resources, best.index, best.fileName, 0, style);
            TypefaceStore.cache.put(key, typeface);
        }

        long familyNativePtr = 0;
        if (typeface != null) {
            try {
                // The native handle is read by reflection. If the field is missing or
                // inaccessible, the error is logged, the handle stays 0 and the family is not
                // recorded, but the typeface is still returned.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                familyNativePtr = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
            }
        }

        if (familyNativePtr != 0) {
            ConcurrentHashMap<Long, FontFamily> familyStaticWrapperMap =
                    ((ConcurrentHashMap<Long, FontFamily>) this.target);
            // Maps the native handle to its source family; a handle seen again replaces the
            // earlier family.
            familyStaticWrapperMap.put(familyNativePtr, family);
        }

        return typeface;
    }

    public Typeface createFromUris(Context context, FontFile[] fonts, int style) {
        // An empty array returns null before any resolver work. Otherwise the best match by weight
        // and italic style is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontFile font = selectFile(style, fonts);
        ContentResolver resolver = context.getContentResolver();
        InputStream inputStream = null;
        try {
            inputStream = resolver.openInputStream(font.uri);
            return createFromStream(context, inputStream);
        } catch (IOException ex) {
            return null;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Copies the stream into a cache file and loads the typeface from that path. A null cache
        // file, a failed copy or a RuntimeException while loading each yield null. Once cacheFile
        // succeeds, the file is deleted on every path.
        File tempFile = FileUtils.cacheFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileUtils.writeStream(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException ignore) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromResources(
            final Context context,
            final Resources resources,
            final int resId,
            final String resPath,
            final int style) {
        // Follows the same copy-then-load flow as createFromStream, but the bytes come from
        // resource resId; resPath and style are not used. A RuntimeException falls through to the
        // final null.
        File tempFile = FileUtils.cacheFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileUtils.writeResource(tempFile, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException ignore) {
        } finally {
            tempFile.delete();
        }
        return null;
    }

    /**
     * Registers a proxied java.util.function.Consumer as window layout info listener of {@code obj}
     * and returns what is needed to remove it again.
     */
    public final Subscription addLayoutListener(
            Object obj, TypeRef type, Activity activity, LayoutCallback callback) {
        try {
            // Requires kind 21. The same target-loaded Consumer class is used to define the proxy
            // and to look up both listener methods, so their parameter types match.
            Intrinsics.checkNotNullParameter(obj, "obj");
            Intrinsics.checkNotNullParameter(activity, "activity");
            ConsumerHandler handler = new ConsumerHandler(type, callback);
            Object listener = Proxy.newProxyInstance(
                    (ClassLoader) this.target, new Class[]{getConsumerClass()}, handler);
            Intrinsics.checkNotNullExpressionValue(listener, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            // Methods are found by name and exact parameter types at run time. Any Throwable
            // raised here, checked reflection exceptions included, leaves through rethrow
            // unwrapped.
            obj.getClass()
                    .getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass())
                    .invoke(obj, activity, listener);
            Method removeMethod =
                    obj.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            // Keeps the remove method, obj and the exact proxy instance. Removal needs that same
            // listener object.
            return new Subscription(removeMethod, obj, listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object put(Key key, Provider value) {
        // Each Container operation casts the shared default scope to ScopeImpl and forwards its
        // arguments unchanged.
        return ((ScopeImpl) getDelegate()).put(key, value);
    }

    @Override
    public final Object setValue(Key key, Object value) {
        return ((ScopeImpl) getDelegate()).setValue(key, value);
    }

    @Override
    public final Provider getValue(Key key) {
        return ((ScopeImpl) getDelegate()).getValue(key);
    }

    @Override
    public final boolean containsKey(Key key) {
        return ((ScopeImpl) getDelegate()).containsKey(key);
    }

    @Override
    public final Set keys() {
        return ((ScopeImpl) getDelegate()).keys();
    }

    @Override
    public final void register(Listener listener) {
        // Registers straight on the shared default, the same scope the other Container methods
        // reach through getDelegate.
        ScopeImpl.DEFAULT.register(listener);
    }

    @Override
    public final Object resolve(Key key) {
        return ((ScopeImpl) getDelegate()).resolve(key);
    }

    @Override
    public final Set getAll(Key key) {
        return ((ScopeImpl) getDelegate()).getAll(key);
    }

    public FontFile selectFile(int style, FontFile[] fonts) {
        // Scores with a MultiHandler built from this dispatcher and 14, using pickBest's
        // weight-first ranking. An empty array gives null.
        Scorer adapter = new MultiHandler(this, 14);
        return (FontFile) pickBest(fonts, style, adapter);
    }

    /**
     * Notifies the observers that come before {@code valueObserver} in each list,
     * around removing it from the holder.
     */
    public final void removeAfter(
            Observer valueObserver,
            ArrayList observers,
            ArrayList keyedObservers,
            Holder holder) {

        // Requires kind 6, where target is the Lifecycle found at construction. A null Lifecycle
        // skips both erase passes, but the holder is still notified.
        Lifecycle lifecycle = (Lifecycle) this.target;

        if (lifecycle != null) {
            // Collects every observer listed before valueObserver, or the whole list if it is
            // absent, into an insertion-ordered set. Duplicates thus get one call, in list order,
            // and the break compares by identity.
            Set<Observer> observersToErase = new LinkedHashSet<>();
            for (Observer observer : (ArrayList<Observer>) observers) {
                if (observer == valueObserver) {
                    break;
                }
                observersToErase.add(observer);
            }
            for (Observer observer : observersToErase) {
                observer.getClass();
                observer.remove(observer);
            }
        }

        // Runs between the two passes, giving the order: first list, holder notification, keyed
        // list.
        Notifier.notifyChange(holder.observers, valueObserver);

        if (lifecycle != null) {
            // Applies the same prefix rule to the keyed list, but each collected observer gets
            // detach instead of remove.
            Set<Observer> observersToErase = new LinkedHashSet<>();
            for (Observer observer : (ArrayList<Observer>) keyedObservers) {
                if (observer == valueObserver) {
                    break;
                }
                observersToErase.add(observer);
            }
            for (Observer observer : observersToErase) {
                observer.getClass();
                observer.detach(observer);
            }
        }
    }

    public final Class getConsumerClass() throws ClassNotFoundException {
        // Loads the class by name through the target ClassLoader, so it needs kind 21. A missing
        // class surfaces as ClassNotFoundException.
        Class consumerClass = ((ClassLoader) this.target).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumerClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumerClass;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // T is erased, so the cast is unchecked and x itself is thrown, checked or not, without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(...);
        // the method never returns.
        throw (T) x;
    }

    @Override
    public final void onMenuClosed(MenuModel menu, boolean closeAll) {
        // Closing a submenu first turns off closing on its parent. The event then goes to the
        // callback in the MenuState target, and with no callback only the first step happens.
        if (menu instanceof SubMenuModel) {
            menu.getParentMenu().setCloseEnabled(false);
        }
        MenuCallback callback = ((MenuState) this.target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, closeAll);
        }
    }

    /** Reed-Solomon error correction in place; returns the number of corrected errors. */
    public final int correctErrors(int[] received, int twoS) throws CorrectionException {
        // Requires a GaloisField target. received holds the codeword coefficients with the highest
        // degree first, and twoS is the number of syndromes. On success, received is corrected in
        // place.
        GaloisField field = (GaloisField) this.target;
        Polynomial poly = new Polynomial(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. It
            // is stored from the back, so the last syndrome becomes the leading coefficient. Any
            // nonzero syndrome means at least one error.
            int eval = poly.evaluateAt(field.expTable[field.generatorBase + i]);
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // When every syndrome is zero, received is untouched and 0 is returned.
        if (noError) {
            return 0;
        }
        Polynomial rLast = new Polynomial(field, syndromeCoefficients);
        field.getClass();
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // Builds x^twoS as 1 followed by twoS zeros, the second start value for the extended
        // Euclidean algorithm against the syndrome polynomial.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        Polynomial r = new Polynomial(field, monomialCoefficients);

        if (r.degree() < rLast.degree()) {
            Polynomial temp = r;
            r = rLast;
            rLast = temp;
        }
        // t and tLast track the Bezout coefficient paired with rLast, starting at 1 and 0. At the
        // end, t is a multiple of the error locator and rLast of the error evaluator.
        Polynomial tLast = field.zero;
        Polynomial t = field.one;
        Polynomial next;

        // Runs while deg(rLast) is at least twoS/2. Example: with twoS = 4 it stops once the
        // remainder has degree 1 or less.
        for (; rLast.degree() * 2 >= twoS; rLast = next) {
            if (rLast.isZero()) {
                throw new CorrectionException("r_{i-1} was zero");
            }
            Polynomial zero = field.zero;
            int dltInverse = field.inverse(rLast.getCoefficient(rLast.degree()));
            Polynomial q = zero;
            Polynomial product;
            // Long division of r by rLast. Each pass cancels r's leading term by subtracting scale
            // times x^degreeDiff times rLast, where scale is r's leading coefficient over rLast's.
            // The same monomial is added to q.
            for (; r.degree() >= rLast.degree() && !r.isZero(); r = r.addOrSubtract(product)) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = field.multiply(r.getCoefficient(r.degree()), dltInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                Polynomial monomial;
                if (scale == 0) {
                    monomial = zero;
                } else {
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new Polynomial(field, coefficients);
                }
                q = q.addOrSubtract(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    product = rLast.field.zero;
                } else {
                    // Multiplying by x^degreeDiff is done by leaving degreeDiff trailing zeros
                    // after the scaled coefficients, because index 0 is the highest degree.
                    int length = rLast.coefficients.length;
                    int[] coefficients = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        coefficients[i] = rLast.field.multiply(rLast.coefficients[i], scale);
                    }
                    product = new Polynomial(rLast.field, coefficients);
                }
            }
            if (!q.field.equals(t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            Polynomial qTimesT;
            // Schoolbook product of q and t, with partial products summed by XOR, the field's
            // addition. Example: lengths 2 and 3 give a length-4 result.
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = q.coefficients;
                int qLength = qCoefficients.length;
                int[] tCoefficients = t.coefficients;
                int tLength = tCoefficients.length;
                int[] coefficients = new int[qLength + tLength - 1];
                for (int i = 0; i < qLength; i++) {
                    int qCoefficient = qCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        coefficients[i + j] ^= q.field.multiply(qCoefficient, tCoefficients[j]);
                    }
                }
                qTimesT = new Polynomial(q.field, coefficients);
            } else {
                qTimesT = q.field.zero;
            }
            // Computes newT = q*t + tLast. Subtraction equals addition here, so this is the usual
            // t_i = t_{i-2} - q*t_{i-1} step.
            Polynomial newT = qTimesT.addOrSubtract(tLast);
            // The remainder must be of lower degree than rLast; otherwise the loop would make no
            // progress.
            if (r.degree() >= rLast.degree()) {
                throw new IllegalStateException(
                        "Division algorithm failed to reduce polynomial? r: "
                                + r
                                + ", rLast: "
                                + rLast);
            }
            // Shifts the sequences: the old divisor becomes the dividend, and the remainder
            // becomes the new divisor.
            tLast = t;
            t = newT;
            next = r;
            r = rLast;
        }
        // Dividing by t(0) normalizes sigma so that sigma(0) = 1, and omega is scaled by the same
        // factor. A zero constant term cannot be normalized and counts as uncorrectable.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new CorrectionException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        Polynomial sigma = t.multiply(inverse);
        Polynomial omega = rLast.multiply(inverse);

        int[] errorLocations;
        int numErrors = sigma.degree();
        // The degree of sigma is the error count. With one error, sigma is 1 + X*x, so the
        // location X is its x coefficient.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];

            int e = 0;
            // Tries each nonzero field element as a root, and a root i marks location i^-1.
            // Finding fewer roots than the degree means the pattern cannot be corrected.
            for (int i = 1; i < field.size && e < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[e] = field.inverse(i);
                    e++;
                }
            }
            if (e != numErrors) {
                throw new CorrectionException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        for (int i = 0; i < errorCount; i++) {
            // Forney's formula: the magnitude is omega(Xi^-1) over the product for j != i of (1 +
            // Xj*Xi^-1). It gets an extra factor Xi^-1 when generatorBase is nonzero.
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // Adds 1 by flipping the low bit, the same as term XOR 1: 6 becomes 7 and 7
                    // becomes 6.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            int magnitude = errorMagnitudes[i] =
                    field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int location = errorLocations[i];
            // Location 0 has no logarithm, so it is rejected.
            if (location == 0) {
                field.getClass();
                throw new IllegalArgumentException();
            }
            // A location with log k maps to index length - 1 - k, counted from the highest-degree
            // end. Example: k = 3 in a 10-symbol array fixes index 6. A k past the array gives a
            // negative index and a CorrectionException.
            int position = received.length - 1 - field.logTable[location];
            if (position < 0) {
                throw new CorrectionException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    @Override
    public final boolean onSubMenuSelected(MenuModel subMenu) {

        // Requires a MenuState target. Selecting the submenu already held as item returns false
        // without reaching the callback.
        MenuModel presentedMenu = ((MenuState) this.target).item;

        if (subMenu == presentedMenu) {
            return false;
        }

        // subMenu must be a SubMenuModel with a non-null parent; otherwise the cast or a getClass
        // call throws before the callback is asked.
        MenuState state = (MenuState) this.target;
        ((SubMenuModel) subMenu).parentMenu.getClass();

        state.getClass();

        MenuCallback callback = ((MenuState) this.target).callback;

        // Without a callback, the selection is reported as not handled.
        return callback != null ? callback.onSubMenuSelected(subMenu) : false;
    }

    @Override
    public final void c(ConnectionStatus conn) {

        // Error code 0 counts as success. The remote service is then requested with a null first
        // argument and the manager's scopes.
        boolean succeeded = conn.errorCode == 0;

        f_2 manager = (f_2) this.target;

        if (succeeded) {
            manager.getRemoteService(null, manager.getScopes());
        } else {
            // A failure is passed to the listener held by the handler that f_2.zzc returns for the
            // manager. If that is null, the failure is dropped.
            if (f_2.zzc(manager) != null) {
                MultiHandler handler = (MultiHandler) f_2.zzc(manager);
                p_2 resultListener = (p_2) handler.target;
                resultListener.a(conn);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {

        switch (kind) {
            // Kind 25 needs a TokenHolder target. Only a RefreshException schedules a retry; any
            // other exception is ignored.
            case 25:
                if (e instanceof RefreshException) {
                    LogWriter logger = TokenRefresher.LOGGER;
                    logger.log("Failure to refresh token; scheduling refresh after failure");
                    // Here, we backoff: the delay doubles up to 960 seconds, any other value restarts at 30
                    TokenRefresher refresher = ((TokenHolder) this.target).refresher;
                    // Example: 480 becomes 960, and the next refresh is set 960000 ms from now;
                    // 960 stays 960; 45 resets to 30.
                    int seconds = (int) refresher.delaySeconds;
                    refresher.delaySeconds =
                            seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480
                                    ? (seconds != 960 ? 30L : 960L)
                                    : 2L * refresher.delaySeconds;
                    long nowMillis = System.currentTimeMillis();
                    refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + nowMillis;
                    logger.log("Scheduling refresh for " + refresher.nextRefreshMillis);
                    // Posts the refresh task after the same delay used for nextRefreshMillis.
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
                }
                return;

            default: {
                Log.e("b", String.format(
                        "Failed to get reCAPTCHA token with error [%s]" +
                                "- calling backend without app verification",
                        e.getMessage()));

                // Every other kind needs a TaskCompletionSource target. A ReCaptchaException whose
                // code ends in UNAUTHORIZED_DOMAIN fails the task. Any other error completes it
                // with a RecaptchaResult of three nulls.
                if (e instanceof ReCaptchaException
                        && ((ReCaptchaException) e).code.endsWith("UNAUTHORIZED_DOMAIN")) {
                    ((TaskCompletionSource) this.target).setException(e);
                } else {
                    // Go on without app verification
                    ((TaskCompletionSource) this.target).setResult(new RecaptchaResult(null, null, null));
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {

        // Both fields are read once, so the branch and the cast use the values present on entry.
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 26: {
                RecaptchaCall call = (RecaptchaCall) target;

                String result;

                // On failure the exception must be non-null; it is logged, and the literal
                // NO_RECAPTCHA is passed in place of a token. The call's return value becomes the
                // continuation result either way.
                if (task.isSuccessful()) {
                    result = (String) task.getResult();
                } else {
                    Throwable e = task.getException();
                    Preconditions.checkNotNull(e);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + e.getMessage() + "\n\n Failing open with a fake token.");
                    result = "NO_RECAPTCHA";
                }
                return call.callWithToken(result);
            }
            default: {
                Task resultTask;
                // A failed input task becomes a failed Task carrying the same exception.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    resultTask = Tasks.forException(exception);
                } else {
                    zzahh response = (zzahh) task.getResult();
                    // A successful response of any other type throws instead of giving a failed
                    // Task. Three of the six fields must be non-empty strings, the two ints and
                    // the long pass through unchecked, and target must be the FirebaseAuth.
                    if (!(response instanceof zzahn)) {
                        throw new IllegalArgumentException(
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was "
                                + response.getClass().getName() + ".");
                    }

                    zzahn enrollmentResponse = (zzahn) response;
                    String secretKey = enrollmentResponse.zzf();
                    Preconditions.checkNotEmpty(secretKey);
                    String hashAlgorithm = enrollmentResponse.zze();
                    Preconditions.checkNotEmpty(hashAlgorithm);
                    int codeLength = enrollmentResponse.zzc();
                    int intervalSeconds = enrollmentResponse.zzb();
                    long deadline = enrollmentResponse.zzd();
                    String sessionInfo = enrollmentResponse.zza();
                    Preconditions.checkNotEmpty(sessionInfo);
                    FirebaseAuth firebaseAuth = (FirebaseAuth) target;
                    resultTask = Tasks.forResult(new MfaEnrollment(secretKey, hashAlgorithm, codeLength, intervalSeconds, deadline, sessionInfo, firebaseAuth));
                }

                return resultTask;
            }
        }
    }
}
