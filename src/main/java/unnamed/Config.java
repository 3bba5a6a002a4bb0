package unnamed;

final class Config {

	static String text;

	// Stored encoded, as ItemDefinition.setConfig writes it.
	static int id;
}
