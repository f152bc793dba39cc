// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values and defaults under their dotted paths, such as "a.b.c". */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private String header;
	private boolean copyDefaults;

	/**
	 * Its setters return nothing, while Bukkit's options return themselves from header and
	 * copyDefaults so that calls can be chained.
	 */
	public class Options {
		public void header(String text) {
			header = text;
		}

		public void copyDefaults(boolean copy) {
			copyDefaults = copy;
		}
	}

	public Options options() {
		return new Options();
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** Reads the file, if it exists, and the defaults, if given; both are UTF-8 YAML. */
	public void load(File file, InputStream defaultsIn) {
		try {
			if (defaultsIn != null) {
				read(defaultsIn, defaults);
			}
			// A missing file is skipped here, leaving only the defaults, while Bukkit's
			// FileConfiguration.load(File) throws FileNotFoundException for it.
			if (file.exists()) {
				read(new FileInputStream(file), values);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the header as comment lines, then the values, and the missing defaults when copyDefaults is on. */
	public void save(File file) {
		Map<String, Object> tree = new LinkedHashMap<String, Object>();
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (copyDefaults) {
			all.putAll(defaults);
		}
		all.putAll(values);
		for (Map.Entry<String, Object> entry : all.entrySet()) {
			put(tree, entry.getKey().split("\\."), entry.getValue());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			if (header != null) {
				out.write("# " + header.replace("\n", "\n# ") + "\n");
			}
			new Yaml(options).dump(tree, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<?, ?> tree = new Yaml().load(reader);
			if (tree != null) {
				flatten("", tree, into);
			}
		}
	}

	private static void flatten(String prefix, Map<?, ?> tree, Map<String, Object> into) {
		for (Map.Entry<?, ?> entry : tree.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map) {
				flatten(path + ".", (Map<?, ?>) entry.getValue(), into);
			} else {
				into.put(path, entry.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> tree, String[] keys, Object value) {
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = tree.get(keys[i]);
			if (!(child instanceof Map)) {
				tree.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			tree = (Map<String, Object>) child;
		}
		tree.put(keys[keys.length - 1], value);
	}
}
