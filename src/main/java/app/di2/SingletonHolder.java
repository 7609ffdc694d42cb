/*
 * Offers a shared volatile instance slot; its constructor accepts executors but keeps nothing from
 * them.
 */
package app.di2;

import androidx.annotation.NonNull;

import br.com.jalrelix.imoveis.util.executors.AppExecutors;

public class SingletonHolder {
    public static volatile SingletonHolder instance = null;
    public SingletonHolder(@NonNull AppExecutors executor) {
    }
}
