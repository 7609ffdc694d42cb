/*
 * Boolean single-event stream paired with an empty listener marker interface.
 */
package br.com.jalrelix.imoveis.mvvmlive.favorite;

import app.viewmodel5.SingleEvent;

public class EmptyStateLiveData extends SingleEvent<Boolean>{
    public interface EmptyStateListener{
    }
}
