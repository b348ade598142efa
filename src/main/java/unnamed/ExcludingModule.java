package unnamed;

import java.util.Set;

abstract class ExcludingModule extends ModuleBase
{
	abstract Set<Class<?>> getExcludedModuleClasses();

	adt.a getRequestManagerFactory()
	{
		return null;
	}
}
