/*
 * A Map.Entry node that carries tree links (left, right, parent, height) and also belongs to a
 * circular doubly linked list through next and prev. Equality and hash follow the Map.Entry
 * contract, and setValue refuses null.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {

	public LinkedTreeNode left, right;
	public final Object key;
	public int height;
	public Object value;
	public LinkedTreeNode next, prev, parent;

	public LinkedTreeNode() {

		// Header sentinel: an empty list is this one node linked to itself in both directions.
		this.key = null;
		this.next = this;
		this.prev = this;
	}

	public LinkedTreeNode(LinkedTreeNode parentNode, Object nodeKey, LinkedTreeNode prevNode, LinkedTreeNode nextNode) {

		parent = parentNode;
		key = nodeKey;
		// A new node starts as a leaf, so its height is 1.
		height = 1;
		prev = prevNode;
		next = nextNode;
		// Both neighbours are rewired to point at this node, which completes the splice between
		// prevNode and nextNode. Both must be non-null.
		nextNode.prev = this;
		prevNode.next = this;
	}

	@Override
	public final boolean equals(Object object) {

		if(!(object instanceof Map.Entry)) {
			return false;
		}

		Map.Entry entry = (Map.Entry) object;

		Object thisKey = this.key;
		Object otherKey = entry.getKey();
		// Keys match when both are null or when this key equals the other. A key mismatch returns
		// false before values are compared.
		if((thisKey != null) ? !(thisKey.equals(otherKey)) : otherKey != null) {
			return false;
		}

		Object thisVal = this.value;
		Object otherVal = entry.getValue();
		if(thisVal != null) {
			return thisVal.equals(otherVal);
		}

		return otherVal == null;
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final int hashCode() {
		Object thisKey = this.key;
		int valueHash = 0;
		int keyHash = thisKey == null ? 0 : thisKey.hashCode();

		Object thisVal = this.value;
		if(thisVal != null) {
			valueHash = thisVal.hashCode();
		}

		// XOR of the key hash and the value hash, with null counting as 0. For example, a null key
		// with value hash 7 gives 7, matching any other Map.Entry holding the same pair.
		return keyHash ^ valueHash;
	}

	@Override
	public final Object setValue(Object newValue) {
		// A null value is not stored. It goes to Preconditions2.throwNullPointer instead, and the
		// current value stays unchanged.
		if(newValue != null) {
			Object ret = value;
			value = newValue;
			return ret;
		}
		Preconditions2.throwNullPointer("value == null");
		return null;
	}

	@Override
	public final String toString() {
		return key + "=" + value;
	}
}
