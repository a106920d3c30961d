def git = { String... args -> (['git', '-C', basedir.path] + args.toList()).execute().text.trim() }

assert git('branch', '--show-current') == 'master/2'
assert git('log', '--format=%s', 'master/2').readLines() == ['Set version to 2.0.0-SNAPSHOT', 'init']
assert git('log', '--format=%s', 'develop').readLines() == ['init']
assert new File(basedir, 'pom.xml').text.contains('<version>2.0.0-SNAPSHOT</version>')
