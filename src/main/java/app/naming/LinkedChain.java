package app.naming;

import com.alibaba.fastjson2.filter.Filter;

/**
 * A node that links two chain nodes.
 */
public final class LinkedChain implements Filter {

	public final LinkedChain primary;

	public final LinkedChain secondary;

	public LinkedChain(LinkedChain primary, LinkedChain secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Resolves the secondary node first, then returns the result of
	 * the primary node.
	 */
	public final Object resolve()
	{
		// Secondary is resolved only for its effect and its result is discarded; a null secondary
		// throws before primary runs.
		secondary.resolve();
		return primary.resolve();
	}
}
