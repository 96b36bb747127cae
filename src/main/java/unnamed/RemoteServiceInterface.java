/*
 * Declares a remote binder interface in which every call can throw RemoteException. Most methods
 * take an AppInfoParcel as their last argument, alongside bundles, parcels, query strings or log
 * fields. Implementations and proxies must keep these signatures unchanged for the two sides to
 * match.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteServiceInterface extends IInterface
{
	void onDisconnect(AppInfoParcel callback) throws RemoteException;
	/**
	 * The raw List return types leave element types unchecked, so callers must cast each element
	 * themselves.
	 */
	List fetchList(Bundle bundle, AppInfoParcel callback) throws RemoteException;
	void sendBundle(Bundle bundle, AppInfoParcel callback) throws RemoteException;
	void onStart(AppInfoParcel callback) throws RemoteException;
	void submitRequest(AttributeParcel message, AppInfoParcel callback) throws RemoteException;
	void registerCallback(ConditionParcel callback, AppInfoParcel callback2) throws RemoteException;
	void sendPayload(EventParcel payload, AppInfoParcel callback) throws RemoteException;
	void onStop(AppInfoParcel callback) throws RemoteException;
	List queryList(String query, String filter, AppInfoParcel callback) throws RemoteException;
	void onPause(AppInfoParcel callback) throws RemoteException;
	byte[] getBytes(EventParcel request, String s) throws RemoteException;
	List queryFiltered(String query, String filter1, String filter2, boolean strict) throws RemoteException;
	void onResume(AppInfoParcel callback) throws RemoteException;
	BundleHolder getStatus(AppInfoParcel callback) throws RemoteException;
	void onCreate(AppInfoParcel callback) throws RemoteException;
	/**
	 * logEvent is one of four methods that take no AppInfoParcel; it passes a long timestamp and
	 * three strings.
	 */
	void logEvent(long timestamp, String action, String category, String message) throws RemoteException;
	List listItems(String itemsKey, String itemsKey2, String itemsKey3) throws RemoteException;
	List listFiltered(String filter, String filter1, boolean strict, AppInfoParcel callback) throws RemoteException;
	String getIdentifier(AppInfoParcel callback) throws RemoteException;
}
