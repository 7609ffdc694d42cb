/*
 * Boolean single-event stream paired with an empty loading listener marker interface.
 */
package br.com.jalrelix.imoveis.mvvmlive.favorite;

import app.viewmodel5.SingleEvent;

public class LoadingLiveData extends SingleEvent<Boolean> {
    public interface LoadingListener{
    }
}
