/*
 * Wraps an androidx SynchronizedPool so that acquire falls back to a Factory when the pool is
 * empty and release runs a Resetter first. Poolable objects have their StateVerifier marked
 * recycled on release and not recycled on acquire. poolOf adds no reset step, while listPoolOfSize
 * clears each ArrayList on release.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
   /**
    * A single do-nothing resetter is shared, and noOpResetter casts it to any element type because
    * it never touches the object.
    */
   private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
      @Override
      public void reset(@NonNull Object object) {
      }
   };

   @NonNull
   private static <T extends Poolable> Pools.Pool<T> withNoOpResetter(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
      return createPool(pool, factory, noOpResetter());
   }

   @NonNull
   private static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      return new FactoryPool<>(pool, factory, resetter);
   }

   @NonNull
   private static <T> Resetter<T> noOpResetter() {
      return (Resetter)NO_OP_RESETTER;
   }

   @NonNull
   public static <T extends Poolable> Pools.Pool<T> poolOf(int size, @NonNull Factory<T> factory) {
      // Size only caps how many released objects are kept; acquire still creates new ones when
      // none are stored.
      return withNoOpResetter(new Pools.SynchronizedPool<>(size), factory);
   }

   @NonNull
   public static <T> Pools.Pool<List<T>> listPool() {
      // The default capacity is 20 lists.
      return listPoolOfSize(20);
   }

   @NonNull
   public static <T> Pools.Pool<List<T>> listPoolOfSize(int size) {
      return createPool(new Pools.SynchronizedPool<>(size), new Factory<List<T>>() {
         @Override
         @NonNull
         public List<T> create() {
            return new ArrayList();
         }
      }, new Resetter<List<T>>() {
         @Override
         public void reset(@NonNull List<T> list) {
            // Clearing on release means a list reused by acquire starts empty, like a fresh
            // ArrayList.
            list.clear();
         }
      });
   }

   public interface Factory<T> {
      T create();
   }

   public interface Poolable {
      @NonNull
      StateVerifier getStateVerifier();
   }

   public interface Resetter<T> {
      void reset(@NonNull T object);
   }

   private static final class FactoryPool<T> implements Pools.Pool<T> {
      private final Factory<T> factory;
      private final Pools.Pool<T> pool;
      private final Resetter<T> resetter;

      FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      @Override
      public boolean release(@NonNull T instance) {
         // The object is marked recycled and reset before the underlying pool decides whether to
         // keep it.
         if (instance instanceof Poolable) {
            ((Poolable)instance).getStateVerifier().setRecycled(true);
         }

         this.resetter.reset(instance);
         // The underlying pool's boolean is returned as is, after the reset has already run.
         return this.pool.release(instance);
      }

      @Override
      public T acquire() {
         Object pooled = this.pool.acquire();
         Object result = pooled;
         // Null means the pool held nothing, so the factory supplies a fresh instance.
         if (pooled == null) {
            result = this.factory.create();
            // Level 2 is Android's verbose level, and when enabled each new object's class is
            // logged.
            if (Log.isLoggable("FactoryPools", 2)) {
               StringBuilder message = new StringBuilder();
               message.append("Created new ");
               message.append(result.getClass());
               Log.v("FactoryPools", message.toString());
            }
         }

         // This runs for pooled and newly created objects alike, so every Poolable handed out
         // reads as not recycled.
         if (result instanceof Poolable) {
            ((Poolable)result).getStateVerifier().setRecycled(false);
         }

         return (T) result;
      }
   }
}
