/*
 * Stand-in for WebSphere's dynamic cache: an in-memory com.ibm.websphere.cache.DistributedMap
 * (the real API) that honours each entry's time to live in seconds. An expired entry is not seen
 * by get, containsKey or size; a null value leaves no entry. Methods the library never calls throw
 * UnsupportedOperationException.
 */
package stubs;

import com.ibm.websphere.cache.ChangeListener;
import com.ibm.websphere.cache.DistributedMap;
import com.ibm.websphere.cache.EntryInfo;
import com.ibm.websphere.cache.InvalidationListener;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryDistributedMap extends AbstractMap implements DistributedMap {

	private static final class Entry {
		final Object value;
		final long expiresAt;

		Entry(Object value, int timeToLive) {
			this.value = value;
			this.expiresAt = timeToLive > 0 ? System.currentTimeMillis() + timeToLive * 1000L : Long.MAX_VALUE;
		}

		boolean live() {
			return System.currentTimeMillis() < expiresAt;
		}
	}

	private final Map<Object, Entry> entries = new ConcurrentHashMap<Object, Entry>();
	private int sharingPolicy = EntryInfo.NOT_SHARED;

	public Object put(Object key, Object value, int priority, int timeToLive, int sharingPolicy, Object[] dependencyIds) {
		Object previous = get(key);
		if (value == null) {
			entries.remove(key);
		} else {
			entries.put(key, new Entry(value, timeToLive));
		}
		return previous;
	}

	public Object put(Object key, Object value) {
		return put(key, value, 1, -1, sharingPolicy, null);
	}

	public Object get(Object key) {
		Entry entry = entries.get(key);
		if (entry != null && !entry.live()) {
			entries.remove(key, entry);
			return null;
		}
		return entry == null ? null : entry.value;
	}

	public boolean containsKey(Object key) {
		return get(key) != null;
	}

	public Object remove(Object key) {
		Entry entry = entries.remove(key);
		return entry != null && entry.live() ? entry.value : null;
	}

	public int size() {
		int size = 0;
		for (Object key : entries.keySet()) {
			if (containsKey(key)) {
				size++;
			}
		}
		return size;
	}

	public int getSharingPolicy() {
		return sharingPolicy;
	}

	public void setSharingPolicy(int sharingPolicy) {
		this.sharingPolicy = sharingPolicy;
	}

	public Set entrySet() {
		throw new UnsupportedOperationException();
	}

	public void setDRSBootstrap(boolean drsBootstrap) {
		throw new UnsupportedOperationException();
	}

	public boolean isDRSBootstrapEnabled() {
		throw new UnsupportedOperationException();
	}

	public void setTimeToLive(int timeToLive) {
		throw new UnsupportedOperationException();
	}

	public void setPriority(int priority) {
		throw new UnsupportedOperationException();
	}

	public Object put(Object key, Object value, int priority, int timeToLive, int inactivityTime, int sharingPolicy,
			Object[] dependencyIds) {
		throw new UnsupportedOperationException();
	}

	public void invalidate(Object key) {
		throw new UnsupportedOperationException();
	}

	public void invalidate(Object key, boolean waitOnInvalidation) {
		throw new UnsupportedOperationException();
	}

	public boolean enableListener(boolean enable) {
		throw new UnsupportedOperationException();
	}

	public boolean addInvalidationListener(InvalidationListener listener) {
		throw new UnsupportedOperationException();
	}

	public boolean removeInvalidationListener(InvalidationListener listener) {
		throw new UnsupportedOperationException();
	}

	public boolean addChangeListener(ChangeListener listener) {
		throw new UnsupportedOperationException();
	}

	public boolean removeChangeListener(ChangeListener listener) {
		throw new UnsupportedOperationException();
	}

	public void addAlias(Object key, Object[] aliasArray) {
		throw new UnsupportedOperationException();
	}

	public void removeAlias(Object alias) {
		throw new UnsupportedOperationException();
	}

	public int size(boolean includeDiskCache) {
		throw new UnsupportedOperationException();
	}

	public boolean isEmpty(boolean includeDiskCache) {
		throw new UnsupportedOperationException();
	}

	public boolean containsKey(Object key, boolean includeDiskCache) {
		throw new UnsupportedOperationException();
	}

	public Set keySet(boolean includeDiskCache) {
		throw new UnsupportedOperationException();
	}
}
