/*
 * Holds the values restored for each key and the providers registered to supply new values.
 * registerProvider appends a provider under a non-blank key and returns a handle that removes it.
 * performSave calls every provider and merges the results over a copy of the restored values.
 * consumeRestoredValueForKey hands restored values back one at a time, in list order. The
 * validator decides, through canBeSaved, whether a produced value may be kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SavedStateRegistryImpl implements StateRegistry {
   public final Function1 validator;
   public final Map restoredValues;
   public final Map pending;

   public SavedStateRegistryImpl(Map restored, Function1 validator) {
      this.validator = validator;
      Map copy;
      if (restored == null || (copy = MapUtils.copyOf(restored)) == null) {
         copy = new LinkedHashMap();
      }

      this.restoredValues = copy;
      this.pending = new LinkedHashMap();
   }

   public static final Map getPending(SavedStateRegistryImpl registry) {
      return registry.pending;
   }

   @Override
   public boolean canBeSaved(Object value) {
      return ((Boolean)this.validator.invoke(value)).booleanValue();
   }

   @Override
   public StateRegistry.RegistryHandle registerProvider(final String key, final Function0 valueProvider) {
      if (!StringUtils.isBlank(key)) {
         Map providers = this.pending;
         Object providerList = providers.get(key);
         if (providerList == null) {
            providerList = new ArrayList();
            providers.put(key, providerList);
         }

         ((List)providerList).add(valueProvider);
         return new StateRegistry.RegistryHandle() {
            @Override
            public void unregister() {
               // Removes the list, drops this provider, and puts the list back only if other
               // providers remain, so a key with no providers leaves the map.
               List list = (List)SavedStateRegistryImpl.getPending(SavedStateRegistryImpl.this).remove(key);
               if (list != null) {
                  list.remove(valueProvider);
               }

               if (list != null && !list.isEmpty()) {
                  SavedStateRegistryImpl.getPending(SavedStateRegistryImpl.this).put(key, list);
               }
            }
         };
      } else {
         throw new IllegalArgumentException("Registered key is empty or blank".toString());
      }
   }

   @Override
   public Map performSave() {
      Map saved = MapUtils.copyOf(this.restoredValues);

      for (Map.Entry entry : (Set<Map.Entry>) this.pending.entrySet()) {
         String key = (String)entry.getKey();
         List list = (List)entry.getValue();
         // With a single provider, its value is stored wrapped by ValueBox.of, and a null result
         // stores nothing. With several providers, a list is stored with one entry per provider,
         // nulls included.
         if (list.size() == 1) {
            Object value = ((Function0)list.get(0)).invoke();
            if (value != null) {
               if (!this.canBeSaved(value)) {
                  throw new IllegalStateException("item can't be saved".toString());
               }

               saved.put(key, ValueBox.of(value));
            }
         } else {
            int size = list.size();
            List values = new ArrayList(size);

            for (int i = 0; i < size; ++i) {
               Object value = ((Function0)list.get(i)).invoke();
               if (value != null && !this.canBeSaved(value)) {
                  throw new IllegalStateException("item can't be saved".toString());
               }

               values.add(value);
            }

            saved.put(key, values);
         }
      }

      return saved;
   }

   @Override
   public Object consumeRestoredValueForKey(String key) {
      // Pops the first restored value and puts the rest back as a sublist view. Example: [x, y]
      // returns x and leaves [y]. The next call returns y and removes the key, and a third call
      // returns null.
      List list = (List)this.restoredValues.remove(key);
      Object value;
      if (list != null && !list.isEmpty()) {
         if (list.size() > 1) {
            this.restoredValues.put(key, list.subList(1, list.size()));
         }

         value = list.get(0);
      } else {
         value = null;
      }

      return value;
   }
}
