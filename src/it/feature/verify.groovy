def git = { String... args -> (['git', '-C', basedir.path] + args.toList()).execute().text.trim() }

assert git('branch', '--format=%(refname:short)').readLines() == ['develop', 'feature/42-add_login', 'feature/43']
assert git('branch', '--show-current') == 'feature/43'
assert new File(basedir, 'build.log').text.contains("The parameters 'id' for goal")
