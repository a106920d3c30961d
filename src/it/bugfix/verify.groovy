def git = { String... args -> (['git', '-C', basedir.path] + args.toList()).execute().text.trim() }

assert git('branch', '--show-current') == 'bugfix/7-null_pointer'
assert git('log', '--format=%s').readLines() == ['init']
