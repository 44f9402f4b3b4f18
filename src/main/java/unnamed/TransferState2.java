/*
 * Enum of file transfer states, with helpers that group them. isError covers failure, error,
 * unjoinable peer, cancellation and timeout; isTerminal adds successful completion to those. The
 * remaining states, such as created, ongoing or awaiting, fall in neither group.
 */
package unnamed;

public enum TransferState2 {
  INVALID,
  FAILURE,
  TRANSFER_CREATED,
  TRANSFER_ACCEPTED,
  TRANSFER_CANCELED,
  TRANSFER_ERROR,
  TRANSFER_UNJOINABLE_PEER,
  TRANSFER_ONGOING,
  TRANSFER_AWAITING_PEER,
  TRANSFER_AWAITING_HOST,
  TRANSFER_TIMEOUT_EXPIRED,
  TRANSFER_FINISHED,
  FILE_AVAILABLE,
  FILE_REMOVED;

  /**
   * Shared converter instance, created with type tag 9.
   */
  public static final ByteConverter CONVERTER = new ByteConverter((byte) 9);

  public final boolean isError() {
    return (this == TRANSFER_ERROR) || (this == TRANSFER_UNJOINABLE_PEER) ||
           (this == TRANSFER_CANCELED) || (this == TRANSFER_TIMEOUT_EXPIRED) ||
           (this == FAILURE);
  }

  /**
   * TRANSFER_FINISHED ends a transfer without being an error.
   */
  public final boolean isTerminal() {
    return this.isError() || this == TRANSFER_FINISHED;
  }
}
