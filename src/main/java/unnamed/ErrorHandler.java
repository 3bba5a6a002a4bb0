package unnamed;

final class ErrorHandler {

	/**
	 * Keeps the original as cause and the location as message.
	 */
	static RuntimeException wrap(RuntimeException cause, String location) {
		return new RuntimeException(location, cause);
	}
}
